package com.bitmovin.player.core.media.quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.exoplayer.DefaultPlaybackEngine;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.LoadControlProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngineProvider;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.state.PlaybackControlStore;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider;
import com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider;
import com.bitmovin.player.core.util.TimeSource;
import com.google.android.gms.internal.ads.q21;

import java.util.Collections;
import java.util.List;

import actions.PlayerAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playlist graph's frame time tracker over the playback engine: rendered frames (the engine's
 * per-frame callback) record the time while the tracker lives; dispose takes its listener off.
 */
@RunWith(RobolectricTestRunner.class)
public class TimestampTrackerTest {

    @Test
    public void recordsTheFramesOfTheLastSecondUntilDisposed() {
        Context context = RuntimeEnvironment.getApplication();
        DefaultPlaybackEngine engine = (DefaultPlaybackEngine) PlaybackEngineProvider.create(
                () -> context,
                new SourceStoreFactory(StateStore::new, PlaybackControlStore::new),
                ScopeProvider.Companion::create,
                new BitmovinTrackSelectorProvider(new BitrateOverrideFactoryProvider()),
                new LoadControlProvider(),
                new ForwardingAnalyticsCollectorFactory(new MapReadingPeriodTrackerFactory()),
                new ConfigurableBandwidthMeterProvider(),
                q21.a(new ExoPlayerConfig(false, Collections.emptyList(), false, false, false))).get();
        long[] now = {0};
        TimeSource clock = new TimeSource() {
            @Override
            public long elapsedRealtime() {
                return now[0];
            }

            @Override
            public long getCurrentTime() {
                return now[0];
            }
        };
        TimestampTracker tracker = (TimestampTracker) new TimestampTrackerFactory(() -> engine, () -> clock).get();
        PlayerAction frameRendered = new PlayerAction(engine, 12);

        for (long time : new long[]{0, 400, 900, 1300, 1450}) {
            now[0] = time;
            frameRendered.invoke();
        }
        assertEquals(List.of(900L, 1300L, 1450L), tracker.timestamps);

        tracker.dispose();
        assertTrue(engine.cueListeners.isEmpty());
        now[0] = 1500;
        frameRendered.invoke();
        assertEquals(List.of(900L, 1300L, 1450L), tracker.timestamps);
        engine.release();
    }
}
