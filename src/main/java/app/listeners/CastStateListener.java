package app.listeners;

import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.events.EventEmitterBase;
import com.bitmovin.player.core.events.EventHandler;
import com.bitmovin.player.core.source3.QualityTrackerBase;
import com.bitmovin.player.event.PrivateCastEvent;

/**
 * Records every non-null cast player state on the selection.
 */
public final class CastStateListener implements EventHandler<PrivateCastEvent.PlayerState> {
    public final QualityTrackerBase player;

    public CastStateListener(QualityTrackerBase castSelection) {
        this.player = castSelection;
    }

    @Override
    public final void handle(EventEmitterBase event) {
        PlayerState playerState = ((PrivateCastEvent.PlayerState) event).playerState;
        // A null state is ignored, so the last known state is kept.
        if (playerState != null) {
            QualityTrackerBase castSelection = this.player;
            castSelection.playerState = playerState;
            // isActive only ever goes from false to true here (once a state comes from a cast
            // session); only the reset listener clears it.
            if (!castSelection.isActive && playerState.hasCastSession) {
                castSelection.isActive = true;
            }
        }
    }
}
