/*
 * Builds a real state store, one progressive source "a" with the SourceOptions under test, and a
 * LocalStartOffsetService whose seek and time-shift actions only record their argument. Each test
 * dispatches window information and playback state into the store, idling the main looper after
 * every dispatch so the service's coroutines react before the assertions. VoD offsets come out as
 * absolute seek times in seconds, live ones as negative time-shift offsets from the live edge.
 * Several tests send another window after the first action to show that the action is not
 * repeated.
 */
package com.bitmovin.player.core.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.DefaultSourceEventEmitter;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback3.LiveTimeShiftSource;
import com.bitmovin.player.core.playback3.LiveWindowInfo;
import com.bitmovin.player.core.playback3.VodWindowInfo;
import com.bitmovin.player.core.playback3.WindowInfo;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerAction;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.internal.ads.q21;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start offset, through the service's own coroutines: VoD seeks when the window is known,
 * live time-shifts when playback starts, each at most once.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStartOffsetServiceTest {
    /**
     * A VoD window whose duration argument of 100_000 ms comes back as 100.0 s in the capping
     * test.
     */
    private static final WindowInfo VOD_100_S = new VodWindowInfo(0, 0, 0, false, 100_000, null);
    // A live window whose default position lies 12 s behind its live edge.
    private static final WindowInfo LIVE = new LiveWindowInfo(0, 0, 0, false, 60_000, null, 50_000, 38_000);

    /**
     * The player store from SourceStoreFactory is wrapped with a PlayerStateStore2 whose source
     * list and active source are both "a". It is cast to StateStore2 so the tests can dispatch
     * SourceCommand and PlayerAction into it.
     */
    private final StateStore2 store = (StateStore2) new StateHolderFactory(
            () -> (PlayerStore) new SourceStoreFactory(() -> new ActionsFactory().get(), PlaybackControlStore::new).get(),
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"),
                    new StateHolderImpl<>(false))).get();
    /**
     * Seek times in seconds, one entry per seek the service performed.
     */
    private final List<Double> seeks = new ArrayList<>();
    /**
     * Time-shift offsets in seconds, one entry per time shift the service requested.
     */
    private final List<Double> timeShifts = new ArrayList<>();
    private LocalStartOffsetService service;

    private void start(SourceOptions options) {
        new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
        // Only the options vary between tests. The id "a" matches the id that window updates are
        // dispatched under, which is how SetWindowInformation reaches this source.
        PlaybackSource source = new AttachableSource("a",
                new SourceConfig("https://localhost/a", SourceType.Progressive, null, null, null, false, List.of(),
                        null, null, new com.bitmovin.player.api.media.LabelingConfig(),
                        new com.bitmovin.player.api.vr.VrConfig(), List.of(), List.of(), options, null),
                new DefaultSourceEventEmitter());
        // The registry exposes just this source, so the SourceProviderImpl built from it can
        // resolve "a".
        ListenerRegistry registry = new ListenerRegistry() {
            @Override
            public List<PlaybackSource> getSourceList() {
                return List.of(source);
            }

            @Override
            public void dispose() {
            }
        };
        // The live edge reports offset 0 and a maximum time shift of -60 s. Start-referenced live
        // offsets count from that oldest point, so 20 from Start gives -60 + 20 = -40.
        LiveTimeShiftSource liveEdge = new LiveTimeShiftSource() {
            @Override
            public double getLiveEdgeOffset() {
                return 0;
            }

            @Override
            public double getMaxTimeShift() {
                return -60;
            }

            @Override
            public double getPosition() {
                return 0;
            }

            @Override
            public void dispose() {
            }
        };
        // The time-shift lambda ignores isExternal and the seek lambda ignores the source and the
        // playing flag, so only the numbers reach the lists.
        service = new LocalStartOffsetService(store, new SourceProviderImpl(store, registry), ScopeProvider.create(),
                (offset, isExternal) -> timeShifts.add(offset),
                (playbackSource, time, playing) -> seeks.add(time), liveEdge);
        // Idles once so that anything the service started on the main looper is running before the
        // first dispatch.
        idle();
    }

    @After
    public void dispose() {
        // Disposes the service after every test, so its work ends before the next test builds a
        // new one.
        service.dispose();
    }

    private void window(WindowInfo window) {
        // Every helper idles after dispatching, so assertions see the service's reaction rather
        // than a pending one.
        store.dispatch(new SourceCommand.SetWindowInformation("a", window));
        idle();
    }

    private void play() {
        store.dispatch(new PlayerAction.UpdatePlayback(PlaybackState.Play));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vodSeeksToTheOffsetOnceItsWindowIsKnown() {
        // A null reference point with a VoD window acts as an offset from the start: the service
        // seeks to 30.0. No seek happens before the window arrives.
        start(new SourceOptions(30.0, null));
        assertTrue(seeks.isEmpty());
        window(VOD_100_S);
        play();
        // A longer window after playback has started triggers no second seek, so the list keeps
        // its single 30.0.
        window(new VodWindowInfo(0, 0, 0, false, 120_000, null));

        assertEquals(List.of(30.0), seeks);
        assertTrue(timeShifts.isEmpty());
    }

    @Test
    public void vodOffsetIsCappedAtTheDuration() {
        // 500 s from Start exceeds the 100 s duration, so the seek is capped to 100.0.
        start(new SourceOptions(500.0, TimelineReferencePoint.Start));
        window(VOD_100_S);

        assertEquals(List.of(100.0), seeks);
    }

    @Test
    public void vodEndOffsetCountsBackFromTheEnd() {
        // End-referenced offsets are added to the duration: 100 + (-10) = 90.0.
        start(new SourceOptions(-10.0, TimelineReferencePoint.End));
        window(VOD_100_S);

        assertEquals(List.of(90.0), seeks);
    }

    @Test
    public void liveTimeShiftsWhenPlaybackStarts() {
        // For live, a null reference point passes -20 through as the time-shift offset. The window
        // alone triggers nothing; play does; the window repeated afterwards does not shift again.
        start(new SourceOptions(-20.0, null));
        window(LIVE);
        assertTrue(timeShifts.isEmpty());
        play();
        window(LIVE);

        assertEquals(List.of(-20.0), timeShifts);
        assertTrue(seeks.isEmpty());
    }

    @Test
    public void liveStartOffsetCountsFromTheOldestPoint() {
        start(new SourceOptions(20.0, TimelineReferencePoint.Start));
        window(LIVE);
        play();

        assertEquals(List.of(-40.0), timeShifts);
    }

    @Test
    public void liveWithoutOffsetGoesToTheDefaultPosition() {
        // With no offset the service shifts to the LIVE window's default position, 12 s behind the
        // edge, which gives -12.0.
        start(new SourceOptions());
        window(LIVE);
        play();

        assertEquals(List.of(-12.0), timeShifts);
    }
}
