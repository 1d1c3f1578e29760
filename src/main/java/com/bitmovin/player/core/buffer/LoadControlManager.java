package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.exoplayer.GatedLoadControl;
import com.bitmovin.player.core.util.TimeUnitKt;

import buffering.SourceCollector;
import buffering.PlaybackEventCollector;
import buffering.AudioEventCollector;
import buffering.TextEventCollector;
import buffering.VideoEventCollector;
import buffering.ErrorEventCollector;

/**
 * Keeps the gated load control in step with the state store for as long as its scope lives.
 */
public final class LoadControlManager implements Disposable {
    public final GatedLoadControl loadControl;
    public final wn.b0_2 scope;
    public final StateStore2 store;

    public LoadControlManager(ScopeProvider scopeProvider, StateStore2 store, GatedLoadControl loadControl) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(loadControl, "loadControl");
        this.store = store;
        this.loadControl = loadControl;
        // Collectors launched below run in this scope, and dispose() cancels all of them together.
        this.scope = scopeProvider.createScope(null);
        r.c.j(this.scope, null, 0, new SourceCollector(this, null), 3);
        // Initial values are copied from the store at construction, before any collector update
        // arrives.
        loadControl.loadingAllowed = (Boolean) store.getStore().loadingAllowed.getValue();
        r.c.j(this.scope, null, 0, new PlaybackEventCollector(this, null), 3);
        // Both the minimum buffer and the buffer needed to start playback come from
        // forwardDuration, so a forward duration of 2.5 s sets both to 2,500,000 µs.
        loadControl.minBufferMicros = TimeUnitKt.secondsToMicros(((Number) store.getBufferState().forwardDuration.getValue()).doubleValue());
        loadControl.bufferForPlaybackMicros = TimeUnitKt.secondsToMicros(((Number) store.getBufferState().forwardDuration.getValue()).doubleValue());
        loadControl.bufferForPlaybackAfterRebufferMicros = TimeUnitKt.secondsToMicros(((Number) store.getBufferState().rebufferDuration.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new VideoEventCollector(this, null), 3);
        r.c.j(this.scope, null, 0, new ErrorEventCollector(this, null), 3);
        loadControl.maxBufferMicros = TimeUnitKt.secondsToMicros(((Number) store.getBufferState().maxDuration.getValue()).doubleValue());
        loadControl.backBufferMicros = TimeUnitKt.secondsToMicros(((Number) store.getBufferState().backBufferDuration.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new AudioEventCollector(this, null), 3);
        r.c.j(this.scope, null, 0, new TextEventCollector(this, null), 3);
        // Activated only after every limit has its initial value.
        loadControl.setActive(true);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        wn.b0_2 coroutineScope = this.scope;
        ci.c.m(coroutineScope, null);
    }
}
