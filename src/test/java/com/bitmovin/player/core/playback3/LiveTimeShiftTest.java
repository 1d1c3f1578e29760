package com.bitmovin.player.core.playback3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.SourceProviderHolder;
import com.bitmovin.player.core.events.MainThreadEventEmitter;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeSource;
import com.google.android.gms.internal.ads.q21;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Live time: the edge extrapolated from a wall-clock anchor (PlayerSession), the time-shift range it
 * allows, and how LiveTimeShiftController bounds the reported time shift.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTimeShiftTest {
    private final StateStore base = (StateStore) new ActionsFactory().get();
    private final PlayerStore playerStore = (PlayerStore) new SourceStoreFactory(() -> base, PlaybackControlStore::new).get();
    private final StateStore2 store = (StateStore2) new StateHolderFactory(() -> playerStore,
            () -> new PlayerStateStore2(new StateHolderImpl<>(List.of("a")), new StateHolderImpl<>("a"), new StateHolderImpl<>(false))).get();
    private final ScopeProvider scopeProvider = ScopeProvider.create();

    private long elapsedRealtime = 1_000L;
    private long enginePositionMs;

    private final TimeSource clock = new TimeSource() {
        public long elapsedRealtime() { return elapsedRealtime; }
        public long getCurrentTime() { return 0L; }
    };
    private final PlaybackEngine engine = Fakes.of(PlaybackEngine.class,
            Map.of("getCurrentPosition", args -> enginePositionMs, "getDuration", args -> -9223372036854775807L), null);

    {
        new PlaybackStoreFactory(() -> store, new SourceStoreFactory2(q21.a("a"))).get();
    }

    private static PlayerConfig config(boolean timeShiftEnabled) {
        return new PlayerConfig(null, new PlayerConfig().styleConfig, new PlaybackConfig(false, false, timeShiftEnabled));
    }

    /** A live window whose suggested edge lies at [edgeMs], anchored on an epoch offset of 50 s. */
    private void liveWindow(long windowStartMs, long edgeMs) {
        store.dispatch(new SourceCommand.SetWindowInformation("a",
                new LiveWindowInfo(windowStartMs, 0L, 0L, false, edgeMs + 6_000L, 50_000L, edgeMs, edgeMs)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLiveEdgeMovesOnWithTheWallClockFromItsAnchor() {
        PlayerSession session = new PlayerSession(store, engine, clock, scopeProvider, config(true));
        shadowOf(Looper.getMainLooper()).idle();
        liveWindow(2_000L, 60_000L);
        // Anchored now: the edge is the suggested edge.
        assertEquals(60.0, session.getPosition(), 1e-9);
        elapsedRealtime += 1_500L;
        assertEquals(61.5, session.getPosition(), 1e-9);
        // A refreshed window re-anchors on its own suggested edge, from which the clock moves on.
        liveWindow(3_000L, 61_000L);
        assertEquals(61.0, session.getPosition(), 1e-9);
        elapsedRealtime += 500L;
        assertEquals(61.5, session.getPosition(), 1e-9);
        // Playing 10 s behind the edge.
        enginePositionMs = 51_500L;
        assertEquals(-10.0, session.getLiveEdgeOffset(), 1e-9);
    }

    @Test
    public void theTimeShiftRangeIsTheWindowUpToItsEdgeWhenDeepEnough() {
        PlayerSession session = new PlayerSession(store, engine, clock, scopeProvider, config(true));
        shadowOf(Looper.getMainLooper()).idle();
        liveWindow(0L, 60_000L);
        assertEquals(-60.0, session.getMaxTimeShift(), 0.0);
        // Shallower than the minimum time-shift buffer depth (40 s): no time shift.
        liveWindow(0L, 30_000L);
        assertEquals(0.0, session.getMaxTimeShift(), 0.0);
        PlayerSession disabled = new PlayerSession(store, engine, clock, scopeProvider, config(false));
        liveWindow(0L, 60_000L);
        assertEquals(0.0, disabled.getMaxTimeShift(), 0.0);
    }

    @Test
    public void theReportedTimeShiftIsZeroNearTheEdgeAndNeverBeyondTheRange() {
        double[] edgeOffset = {0.0};
        LiveTimeShiftSource edge = new LiveTimeShiftSource() {
            public double getLiveEdgeOffset() { return edgeOffset[0]; }
            public double getMaxTimeShift() { return -30.0; }
            public double getPosition() { return 0.0; }
            public void dispose() { }
        };
        PlayerConfigService configService = Fakes.of(PlayerConfigService.class, Map.of("getPlayerConfig", args -> new PlayerConfig()), null);
        LiveTimeShiftController controller = new LiveTimeShiftController(scopeProvider, store,
                new MainThreadEventEmitter(new Handler(Looper.getMainLooper())), configService,
                new SourceProviderHolder(Fakes.of(ManifestSources.class, Map.of(), null)), engine, clock, edge);
        edgeOffset[0] = -2.9;
        assertEquals(0.0, controller.getTimeShift(), 0.0);
        edgeOffset[0] = -12.0;
        assertEquals(-12.0, controller.getTimeShift(), 0.0);
        edgeOffset[0] = -50.0;
        assertEquals(-30.0, controller.getTimeShift(), 0.0);
        assertEquals(-30.0, controller.getMaxTimeShift(), 0.0);
    }
}
