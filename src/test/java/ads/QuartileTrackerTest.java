/*
 * Feeds playback times to a quartile tracker and records, in one list, the time updates and
 * quartiles it reports to its single listener. Time and duration live in mutable fields read
 * through suppliers, so each test sets them before each step.
 */
package ads;

import static org.junit.Assert.assertEquals;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.ads.AdBreakEndListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Quartiles of the ad playing in the ad player, as its ForwardingPlayer's tracker reports them. */
public class QuartileTrackerTest {
    private final List<String> calls = new ArrayList<>();
    private double time;
    private double duration = 40.0;

    private final AdBreakEndListener callback = new AdBreakEndListener() {
        @Override public void onAdStarted() {}
        @Override public void onAdError() {}
        @Override public void onAdSourceLoaded(SourceConfig sourceConfig) {}
        @Override public void onAdSkipped() {}
        @Override public void onQuartileReached(AdQuartile adQuartile) { calls.add(adQuartile.name()); }
        @Override public void onAdLoaded() {}
        @Override public void onAdCompleted() {}
        @Override public void onAdBreakFinished() {}
        @Override public void onTimeChanged(double t, double d) { calls.add("time " + t + "/" + d); }
        @Override public void onPaused(double t) {}
        @Override public void onPlaying(double t) {}
        @Override public void onPlay(double t) {}
    };

    /**
     * The listener set, the current time and the duration are all supplied lazily, so a changed
     * field is seen at the next update.
     */
    private final QuartileTracker tracker = new QuartileTracker(() -> Set.of(callback), () -> time, () -> duration);

    /**
     * The field is set before the event is sent, so the tracker's time supplier and the event
     * agree.
     */
    private void at(double seconds) {
        time = seconds;
        tracker.onTimeChanged(new PlayerEvent.TimeChanged(seconds));
    }

    @Test
    public void eachQuartileOnceWhenItsFractionIsReached() {
        // With a duration of 40 s the quartiles fall at 10, 20 and 30 s. 9.9 is below the first,
        // 10.0 reaches it exactly, and each time update is reported before the quartile it
        // triggers.
        at(9.9);
        at(10.0);
        at(15.0);
        at(20.0);
        at(30.0);
        // 39.0 is past the third quartile, which has already been reported, so only the time
        // update shows.
        at(39.0);
        assertEquals(List.of("time 9.9/40.0", "time 10.0/40.0", "FirstQuartile", "time 15.0/40.0",
                "time 20.0/40.0", "MidPoint", "time 30.0/40.0", "ThirdQuartile", "time 39.0/40.0"), calls);
    }

    @Test
    public void movingBackBelowAQuartileLetsItFireAgain() {
        // Jumping straight to 21 s fires the first quartile and the midpoint together, in order.
        // Going back to 5 s lets the first quartile fire again at 11 s, while the midpoint is not
        // reached again.
        at(21.0);
        at(5.0);
        at(11.0);
        assertEquals(List.of("time 21.0/40.0", "FirstQuartile", "MidPoint", "time 5.0/40.0",
                "time 11.0/40.0", "FirstQuartile"), calls);
    }

    @Test
    public void noQuartilesWhileTheDurationIsUnknown() {
        // A zero duration counts as unknown: the time is still forwarded, but no quartile is
        // reported even at 30 s.
        duration = 0.0;
        at(30.0);
        assertEquals(List.of("time 30.0/0.0"), calls);
    }
}
