package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.casting.BitmovinCastManager;
import com.bitmovin.player.core.events.EventEmitter2;

/**
 * Answers cast state from the shared cast manager and posts start and stop work to the main
 * handler.
 */
public final class CastStateProvider implements CastStateSource {
    public final Handler mainHandler;
    public final EventEmitter2 eventEmitter;

    public CastStateProvider(Handler mainHandler, EventEmitter2 eventEmitter) {
        ci.c.r(mainHandler, "mainHandler");
        ci.c.r(eventEmitter, "eventEmitter");
        this.mainHandler = mainHandler;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public boolean isConnecting() {
        // State 3 counts as connecting and 4 as connected; only state 1 makes casting unavailable.
        return BitmovinCastManager.getSharedInstance().castState == 3;
    }

    @Override
    public void requestCast() {
        // Kind 20 of the merged task class androidx.constraintlayout.helper.widget.a_2 (which cannot
        // build whole), posted as its own body.
        this.mainHandler.post(() -> {
            if (BitmovinCastManager.b().e()) {
                eventEmitter.emit(new PlayerEvent.CastStart());
            }
        });
    }

    @Override
    public boolean isCastAvailable() {
        return BitmovinCastManager.getSharedInstance().castState != 1;
    }

    @Override
    public boolean isConnected() {
        return BitmovinCastManager.getSharedInstance().castState == 4;
    }

    @Override
    public void stopCast() {
        // Kind 0 of the merged task class app.cast2.IndexedTask (which cannot build whole), posted
        // as its own body.
        this.mainHandler.post(() -> BitmovinCastManager.b().e());
    }

}
