/*
 * Each instance holds one registry, one period uid and one kind. invoke forwards the value it is
 * given to the matching method of the registry's listener. The listener is read from the registry
 * at each call, not captured when the action is built.
 */
package lifecycle;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.source2.MediaPeriodRegistry;

/**
 * A wrapped period's hook bound to its registry and period uid, which tells the registry's
 * listener about the period: kind 0 is called with the prepared period
 * ({@code onPeriodCreated}), kind 1 with the selections the period has just applied
 * ({@code onTrackSelectionsChanged}).
 */
public final class PeriodAction implements ln.l_2<Object, Object> {
    public final MediaPeriodRegistry registry;
    public final Object periodId;
    public final int kind;

    public PeriodAction(MediaPeriodRegistry registry, Object periodId, int kind) {
        this.registry = registry;
        this.periodId = periodId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // The value must be the MediaPeriod, or the cast throws ClassCastException.
                registry.listener.onPeriodCreated(periodId, (MediaPeriod) value);
                break;
            case 1:
                // The value must be the array of selections just applied; null entries pass
                // through to the listener unchecked.
                registry.listener.onTrackSelectionsChanged(periodId, (ExoTrackSelection[]) value);
                break;
            default:
                // Any other kind fails immediately instead of being dropped, so a wrong kind shows
                // up at its first use.
                throw new IllegalStateException("Unknown period action kind " + kind);
        }
        return zm.v_2.a;
    }
}
