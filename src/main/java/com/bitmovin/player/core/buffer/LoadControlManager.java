/*
 * Keeps a GatedLoadControl in step with the player state store. The constructor creates its own
 * coroutine scope and starts six collectors with this manager. Between those starts it copies the
 * store's current loading permission and buffer targets into the load control, converting seconds
 * to microseconds. Only after all of that is the load control made active, and dispose passes the
 * scope to ci.c.m.
 */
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
        // The scope belongs to this manager alone; every collector below is started in it, and
        // dispose hands it on.
        this.scope = scopeProvider.createScope(null);
        r.c.j(this.scope, null, 0, new SourceCollector(this), 3);
        loadControl.loadingEnabled = (Boolean) store.getStore().loadingAllowed.getValue();
        r.c.j(this.scope, null, 0, new PlaybackEventCollector(this), 3);
        // The forward target buffer level sets both the minimum and the maximum buffer, so a
        // level of 50 s sets both to 50,000,000 µs.
        loadControl.minBufferUs = TimeUnitKt.secondsToMicros(((Number) store.getState().forwardTargetBufferLevel.getValue()).doubleValue());
        loadControl.maxBufferUs = TimeUnitKt.secondsToMicros(((Number) store.getState().forwardTargetBufferLevel.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new VideoEventCollector(this), 3);
        // The backward target sets how much already played media is kept behind the playhead; 30 s
        // becomes 30,000,000 µs.
        loadControl.backBufferDurationUs = TimeUnitKt.secondsToMicros(((Number) store.getState().backwardTargetBufferLevel.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new ErrorEventCollector(this), 3);
        // The startup threshold is the buffer needed to start playback, the restart threshold the
        // one needed to resume after a stall.
        loadControl.bufferForPlaybackUs = TimeUnitKt.secondsToMicros(((Number) store.getState().startupThreshold.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new AudioEventCollector(this), 3);
        loadControl.bufferForPlaybackAfterRebufferUs = TimeUnitKt.secondsToMicros(((Number) store.getState().restartThreshold.getValue()).doubleValue());
        r.c.j(this.scope, null, 0, new TextEventCollector(this), 3);
        // Activation comes last, so the load control starts with every value above already set.
        loadControl.setActive(true);
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        wn.b0_2 coroutineScope = this.scope;
        ci.c.m(coroutineScope, null);
    }
}
