package com.bitmovin.player.core.playback3;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.TimeUnitKt;
import app.playback.bridge.DurationFlowCollector;
import app.playback.bridge.TimeShiftState;
import coroutines.b0_2;

/**
 * Follows a source's window through a collector on its own scope, keeps the most recent
 * TimeShiftState and reports a changed VoD duration as DurationChanged.
 */
public final class SourceTimeShiftTracker implements Disposable {

    public final SourceStore2 sourceStore;

    public final SourceEventEmitter2 eventEmitter;
    public final b0_2 scope;
    public TimeShiftState state;

    public SourceTimeShiftTracker(ScopeProvider scopeProvider, SourceStore2 sourceStore, SourceEventEmitter2 eventEmitter) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(sourceStore, "sourceStore");
        ci.c.r(eventEmitter, "eventEmitter");
        this.sourceStore = sourceStore;
        this.eventEmitter = eventEmitter;
        this.scope = scopeProvider.createScope(null);
        // -1.0 with false is the starting state, in place until the collector publishes its first
        // value.
        this.state = new TimeShiftState(-1.0, false);
        // The collector starts only after state is set, so it never reads a null state.
        r.c.j(this.scope, null, 0, new DurationFlowCollector(this), 3);
    }

    /**
     * Takes the duration of a new window (seconds, -1.0 without a window). The step the collector
     * runs for each window; its body stood in the collector's adapter (DispatchingCollector, kind 0).
     */
    public final void updateLastKnownDuration(WindowInfo windowInfo) {
        // A null window gives -1.0, which works as the "no duration known yet" marker.
        double newDuration = windowInfo != null ? TimeUnitKt.millisToSeconds(windowInfo.duration) : -1.0;
        boolean isLive = windowInfo instanceof LiveWindowInfo;
        TimeShiftState lastState = this.state;
        double lastDuration = lastState.getDuration();
        if (lastDuration != newDuration) {
            this.state = new TimeShiftState(newDuration, isLive);
            // No event fires for the first known duration or when the new window is live.
            if (lastDuration != -1.0 && !isLive) {
                // A switch from a live window reports the previous duration as infinite instead
                // of the stored number.
                double durationBeforeChange = lastState.isLive() ? Double.POSITIVE_INFINITY : lastDuration;
                this.eventEmitter.emit(new SourceEvent.DurationChanged(durationBeforeChange, newDuration));
            }
        }
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
