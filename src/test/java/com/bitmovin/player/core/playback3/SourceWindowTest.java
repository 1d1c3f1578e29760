/*
 * Checks how a source's window moves from the engine's timeline into the source store, and which
 * duration changes get emitted. A fake engine collects the player listeners that SourceSession
 * registers, and timelineChanged replays one timeline to all of them. It then drains the main
 * looper, so that the store update and the SourceTimeShiftTracker's reaction land before the
 * asserts. Both objects share one SourceStore2, and a fake emitter records each DurationChanged as
 * "old->new". The test feeds a fixed sequence of VoD, placeholder and live timelines and checks
 * the stored window and the recorded list.
 */
package com.bitmovin.player.core.playback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A source's window as the engine's timeline changes: into the store (SourceSession), and its duration changes (SourceTimeShiftTracker). */
@RunWith(RobolectricTestRunner.class)
public class SourceWindowTest {
    /**
     * Each factory takes a supplier of the previous store, so the chain builds up to the
     * SourceStore2 that both the session and the tracker read and write.
     */
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final SourceStore2 sourceStore = (SourceStore2) new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    /**
     * Filled by the fake engine's addPlayerListener, so the test can call the listeners directly
     * instead of running a real player.
     */
    private final List<Player.Listener> listeners = new ArrayList<>();
    /**
     * Each entry has the form "old->new", with durations in seconds as the emitter receives them.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a one-window, one-period timeline; durationUs is in microseconds, so 90_000_000 ends
     * up as a stored duration of 90_000 ms.
     */
    private static Timeline timeline(boolean live, long durationUs, boolean placeholder) {
        return new Timeline() {
            public int getWindowCount() { return 1; }
            public Window getWindow(int index, Window window, long projection) {
                window.set(0, new MediaItem.Builder().setUri("http://127.0.0.1/a").setTag("a").build(), null, -9223372036854775807L,
                        live ? 1_000_000L : -9223372036854775807L, -9223372036854775807L, true, live,
                        live ? MediaItem.LiveConfiguration.UNSET : null, 0, durationUs, 0, 0, 0);
                // Window.set clears isPlaceholder, so the flag has to be set after set() or it
                // would always read false.
                window.isPlaceholder = placeholder;
                return window;
            }
            public int getPeriodCount() { return 1; }
            // The period's duration matches the window's, so the window and its single period
            // describe the same span.
            public Period getPeriod(int index, Period period, boolean setIds) { return period.set(0, 0, 0, durationUs, 0); }
            public int getIndexOfPeriod(Object uid) { return 0; }
            public Object getUidOfPeriod(int index) { return 0; }
        };
    }

    private void timelineChanged(Timeline timeline) {
        for (Player.Listener listener : listeners) {
            listener.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
        }
        // Listener callbacks may post work to the main looper, so it is drained before any assert
        // reads the store or the events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WindowInfo stored() {
        return sourceStore.getSourceState().windowInfo.getValue();
    }

    @Test
    public void windowsReachTheStoreAndAChangedVodDurationIsReported() {
        // Only addPlayerListener has a handler, which keeps the listener for timelineChanged.
        PlaybackEngine engine = Fakes.of(PlaybackEngine.class,
                Map.of("addPlayerListener", args -> listeners.add((Player.Listener) args[0])), null);
        // The handler casts every emitted event to DurationChanged; any other event type emitted
        // here would fail the test with a ClassCastException.
        SourceEventEmitter2 emitter = Fakes.of(SourceEventEmitter2.class, Map.of("emit", args -> {
            SourceEvent.DurationChanged changed = (SourceEvent.DurationChanged) args[0];
            return events.add(changed.oldDuration + "->" + changed.newDuration);
        }), null);
        // Construction is enough to hook into the engine and the store, so neither instance is
        // kept.
        new SourceSession("a", sourceStore, emitter, engine);
        new SourceTimeShiftTracker(ScopeProvider.create(), sourceStore, emitter);
        // Drains the looper first, so registrations and subscriptions are in place before the
        // first timeline arrives.
        shadowOf(Looper.getMainLooper()).idle();

        timelineChanged(timeline(false, 90_000_000L, false));
        assertTrue(stored() instanceof VodWindowInfo);
        assertEquals(90_000L, stored().duration);
        // A placeholder window leaves the stored one as it is.
        timelineChanged(timeline(false, 5_000_000L, true));
        assertEquals(90_000L, stored().duration);
        // 90 s to 120 s is the first real change and is recorded as "90.0->120.0".
        timelineChanged(timeline(false, 120_000_000L, false));
        // A live window reports nothing; the VoD window after it changes from an infinite duration.
        timelineChanged(timeline(true, 30_000_000L, false));
        assertTrue(stored() instanceof LiveWindowInfo);
        // The live window's stored duration is infinite, so this VoD window is recorded as
        // "Infinity->100.0".
        timelineChanged(timeline(false, 100_000_000L, false));

        // The first known duration is not a change.
        assertEquals(List.of("90.0->120.0", "Infinity->100.0"), events);
    }
}
