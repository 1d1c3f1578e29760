package com.bitmovin.player.core.cast;

import android.os.Handler;

import app.cast2.IndexedTask;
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
        androidx.constraintlayout.helper.widget.a_2 task = new androidx.constraintlayout.helper.widget.a_2(this, 20);
        this.mainHandler.post(task);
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
        IndexedTask task = new IndexedTask(0);
        this.mainHandler.post(task);
    }

}
