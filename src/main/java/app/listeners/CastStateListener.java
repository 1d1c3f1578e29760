package app.listeners;

import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.events.o;
import com.bitmovin.player.core.events.q_2;
import com.bitmovin.player.core.source3.p_2;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * Records every non-null cast player state on the selection.
 */
public final class CastStateListener implements q_2 {
    public final p_2 player;

    public CastStateListener(p_2 castSelection) {
        this.player = castSelection;
    }

    @Override
    public final void a(o event) {
        PlayerState playerState = ((PrivateCastEvent.PlayerState) event).playerState;
        // A null state is ignored, so the last known state is kept.
        if (playerState != null) {
            p_2 castSelection = this.player;
            castSelection.u0 = playerState;
            // v0 only ever goes from false to true here; only the reset listener clears it.
            if (!castSelection.v0 && playerState.a) {
                castSelection.v0 = true;
            }
        }
    }
}
