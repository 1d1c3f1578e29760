package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import app.playback.bridge.DurationFlowCollector;
import app.playback.bridge.TimeShiftState;
import coroutines.b0_2;

/**
 * Follows a source's state through a collector on its own scope and keeps the most recent
 * TimeShiftState.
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

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
