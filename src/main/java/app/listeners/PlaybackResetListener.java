package app.listeners;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.core.source3.p_2;

/**
 * Clears the cast selection state on one of two events, chosen by eventType.
 */
public final class PlaybackResetListener implements EventListener {
    // 0 for a stopped cast session, anything else for an unloaded source; both reset the same state.
    public final int eventType;
    public final p_2 player;

    public PlaybackResetListener(p_2 castSelection, int i) {
        this.eventType = i;
        this.player = castSelection;
    }

    @Override
    public final void onEvent(final Event event) {
        int i = this.eventType;
        p_2 castSelection = this.player;
        switch (i) {
            case 0: {
                // Empties f0, restores t0 from w0, clears v0 and drops the last player state, so
                // the next session starts fresh.
                castSelection.f0.clear();
                castSelection.t0 = castSelection.w0;
                castSelection.v0 = false;
                castSelection.u0 = null;
                return;
            }
            default: {
                // Same reset as above; the two branches must stay in step.
                castSelection.f0.clear();
                castSelection.t0 = castSelection.w0;
                castSelection.v0 = false;
                castSelection.u0 = null;
                return;
            }
        }
    }
}
