/*
 * Collects source events for one source. The constructor keeps the store, scope provider, position
 * translator, playback engine and event emitter, and builds an event dispatcher on a Handler bound
 * to the engine's playback looper. collect hands three things to r.c.q: a PeriodStateUpdater built
 * around this object, the scope provider's main dispatcher and the caller's continuation.
 */
package com.bitmovin.player.core.buffer;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.util.EmptyContainer;

import buffering.PeriodStateUpdater;

public final class DefaultSource implements SourceEventCollector {
    public final BufferPositionTranslator bufferPositionTranslator;
    public final PlaybackEngine exoPlayer;
    public final xn.d_2 eventDispatcher;
    public final String sourceId;
    public boolean ready;
    public final ScopeProvider scopeProvider;
    public final SourceEventEmitter2 sourceEventEmitter;
    public final SourceStore2 store;

    public DefaultSource(String sourceId, SourceStore2 store, ScopeProvider scopeProvider, BufferPositionTranslator sourceBufferPositionTranslator, PlaybackEngine exoplayer, SourceEventEmitter2 sourceEventEmitter, EmptyContainer dependencyCreator) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(store, "store");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(sourceBufferPositionTranslator, "sourceBufferPositionTranslator");
        ci.c.r(exoplayer, "exoplayer");
        ci.c.r(sourceEventEmitter, "sourceEventEmitter");
        ci.c.r(dependencyCreator, "dependencyCreator");
        this.sourceId = sourceId;
        this.store = store;
        this.scopeProvider = scopeProvider;
        this.bufferPositionTranslator = sourceBufferPositionTranslator;
        this.exoPlayer = exoplayer;
        this.sourceEventEmitter = sourceEventEmitter;
        // The looper is read from the engine first because the Handler for the dispatcher is bound
        // to it.
        Looper playbackLooper = exoplayer.getPlaybackLooper2();
        ci.c.r(playbackLooper, "looper");
        Handler handler = new Handler(playbackLooper);
        // reads the handler dispatcher's static field before the dispatcher is created
        int handlerDispatcherState = xn.e_2.a;
        this.eventDispatcher = new xn.d_2(handler, null, false);
    }

    @Override // com.bitmovin.player.core.buffer.SourceEventCollector
    public final Object collect(dn.d_2 continuation) {
        Object result = r.c.q(new PeriodStateUpdater(this), this.scopeProvider.getDispatcherProvider().mainDispatcher, continuation);
        // The suspension marker is returned unchanged so the caller suspends; on any other result
        // the method returns zm.v_2.a instead of that result.
        if (result == en.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return zm.v_2.a;
    }
}
