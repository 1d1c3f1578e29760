package com.bitmovin.player.core.media.quality;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.audiotracks.SourceFixture;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-source video quality services as the source graph builds them: the watcher reports the
 * active period's qualities as they come and go, the controller reports each change of the
 * selected quality once and has the tracks selected anew.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoQualityEventsTest {
    private static final VideoQuality LOW = new VideoQuality("v-low", "low", 500_000, "avc1", 25f, 640, 360);
    private static final VideoQuality HIGH = new VideoQuality("v-high", "high", 3_000_000, "avc1", 25f, 1920, 1080);

    private final SourceFixture source = new SourceFixture();

    @Test
    public void watcherReportsTheActivePeriodsQualities() {
        Disposable watcher = (Disposable) new VideoQualityWatcherFactory(() -> source.scopeProvider, () -> source.store,
                () -> source.emitter).get();
        assertEquals(List.of(), source.drain());

        source.store.dispatch(new SourceCommand.UpdateAvailableVideoQualities(SourceFixture.SOURCE_ID, source.period, List.of(LOW, HIGH)));
        assertEquals(List.of(new SourceEvent.VideoQualityAdded(LOW), new SourceEvent.VideoQualityAdded(HIGH),
                new SourceEvent.VideoQualitiesChanged(List.of(), List.of(LOW, HIGH))), source.drain());

        source.store.dispatch(new SourceCommand.UpdateAvailableVideoQualities(SourceFixture.SOURCE_ID, source.period, List.of(HIGH)));
        assertEquals(List.of(new SourceEvent.VideoQualityRemoved(LOW),
                new SourceEvent.VideoQualitiesChanged(List.of(LOW, HIGH), List.of(HIGH))), source.drain());

        watcher.dispose();
        source.store.dispatch(new SourceCommand.UpdateAvailableVideoQualities(SourceFixture.SOURCE_ID, source.period, List.of()));
        assertEquals(List.of(), source.drain());
    }

    @Test
    public void controllerReportsEachSelectedQualityChangeOnce() {
        BitmovinTrackSelector trackSelector = new BitmovinTrackSelector(new AdaptiveTrackSelection.Factory());
        int[] invalidations = {0};
        trackSelector.init(() -> invalidations[0]++, null);
        Disposable controller = (Disposable) new VideoQualityControllerFactory(() -> source.store, () -> source.emitter,
                () -> trackSelector, () -> source.scopeProvider).get();
        assertEquals(List.of(), source.drain());

        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(HIGH, SourceFixture.SOURCE_ID));
        assertEquals(List.of(new SourceEvent.VideoQualityChanged(VideoQualitySource.AUTO_QUALITY, HIGH)), source.drain());
        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(HIGH, SourceFixture.SOURCE_ID));
        assertEquals(List.of(), source.drain());
        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(VideoQualitySource.AUTO_QUALITY, SourceFixture.SOURCE_ID));
        assertEquals(List.of(new SourceEvent.VideoQualityChanged(HIGH, VideoQualitySource.AUTO_QUALITY)), source.drain());
        assertEquals(2, invalidations[0]);

        controller.dispose();
        source.store.dispatch(new SourceCommand.SetSelectedVideoQuality(LOW, SourceFixture.SOURCE_ID));
        assertEquals(List.of(), source.drain());
        assertEquals(2, invalidations[0]);
    }
}
