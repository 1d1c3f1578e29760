/*
 * Runs one of several deferred actions chosen by kind. target and value are cast according to kind
 * only when the action runs.
 */
package d1;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.event.PlayerEvent;

/**
 * A task of the player's views posted to a handler; kind picks the task. Kind 10: a time change
 * reaches the PlayerView (target) with the event (value).
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public b_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Only kind 10 is handled. target must be a PlayerView and value a TimeChanged event,
            // otherwise the cast throws ClassCastException.
            case 10:
                ((PlayerView) target).onTimeChanged((PlayerEvent.TimeChanged) value);
                return;
            default:
                // Any other kind throws when run instead of silently doing nothing.
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
