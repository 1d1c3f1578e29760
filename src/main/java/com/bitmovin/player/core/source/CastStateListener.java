/*
 * Remembers the last cast state number, starting at 1, and emits CastAvailable when the state
 * leaves 1 or returns to 1. Repeated reports of the same state are ignored.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.event.PlayerEvent;

public final class CastStateListener implements com.google.android.gms.cast.framework.CastStateListener {

    public final CastPlayer player;

    public int castState;

    public CastStateListener(CastPlayer player) {
        this.player = player;
        this.castState = 1;
    }

    @Override
    public final void onCastStateChanged(int newState) {
        if (newState == this.castState) {
            return;
        }
        int i = this.castState;
        // For example, 1 to 3 emits, 3 to 2 emits nothing, and 2 to 1 emits.
        if (i == 1) {
            this.player.eventEmitter.emit(new PlayerEvent.CastAvailable());
        } else if (newState == 1) {
            this.player.eventEmitter.emit(new PlayerEvent.CastAvailable());
        }
        this.castState = newState;
    }
}
