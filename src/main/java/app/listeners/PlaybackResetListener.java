package app.listeners;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.source3.QualityTrackerBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears the cast selection state on one of two events, chosen by eventType.
 */
public final class PlaybackResetListener implements Function1<Event, Unit> {
    // 0 for a stopped cast session, anything else for an unloaded source; both reset the same state.
    public final int eventType;
    public final QualityTrackerBase player;

    public PlaybackResetListener(QualityTrackerBase castSelection, int i) {
        this.eventType = i;
        this.player = castSelection;
    }

    @Override
    public final Unit invoke(final Event event) {
        int i = this.eventType;
        QualityTrackerBase castSelection = this.player;
        switch (i) {
            case 0: {
                // Empties the pending qualities, restores the initial quality, clears the active flag
                // and drops the last player state, so the next session starts fresh.
                castSelection.pendingQualities.clear();
                castSelection.currentQuality = castSelection.initialQuality;
                castSelection.isActive = false;
                castSelection.playerState = null;
                return Unit.INSTANCE;
            }
            default: {
                // Same reset as above; the two branches must stay in step.
                castSelection.pendingQualities.clear();
                castSelection.currentQuality = castSelection.initialQuality;
                castSelection.isActive = false;
                castSelection.playerState = null;
                return Unit.INSTANCE;
            }
        }
    }
}
