/*
 * Exercises WrappedMediaSource over a 10 s SilenceMediaSource, with a MediaPeriodRegistry built on
 * the same delegate and listener. The listener records each callback into calls. With that, the
 * tests check that preparing the source reports its timeline and its creation. They also check
 * that a period fetched from the registry before the player asks is the one createPeriod returns,
 * and that selections, period release and source release reach the listener.
 */
package com.bitmovin.player.core.source2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.SilenceMediaSource;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.FixedTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A wrapped source hands the player periods made (and prepared) ahead of time, replays what they
 * reached to the player's callback, and tells its listener about the source and its periods.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappedMediaSourceTest {
    private final List<String> calls = new ArrayList<>();
    private final SilenceMediaSource silence = new SilenceMediaSource(10_000_000);
    private final Listener listener = new Listener();
    /**
     * The source is given this registry, so a period the registry creates early is the one the
     * source later hands out for the same uid.
     */
    private final MediaPeriodRegistry registry = new MediaPeriodRegistry(silence, listener);
    private final WrappedMediaSource source = new WrappedMediaSource(silence, registry, listener);
    private final Object uid = "period-0";

    @Test
    public void aPeriodMadeAheadIsPreparedOnceAndReplayedToThePlayer() {
        List<MediaSource> refreshedBy = new ArrayList<>();
        // The caller is told about the wrapper itself, not the silence delegate, and the listener
        // receives the very timeline object the registry holds.
        source.prepareSource((mediaSource, timeline) -> refreshedBy.add(mediaSource), null, PlayerId.UNSET);
        assertEquals(List.of(source), refreshedBy);
        assertSame(registry.timeline, listener.timeline);

        WrappedMediaPeriod early = registry.getOrCreatePeriod(uid);
        // Preparation is started ahead, twice, before the player creates the period at 2,000,000
        // µs (2 s).
        early.startDeferredPrepare(0);
        early.startDeferredPrepare(0);
        MediaPeriod period = source.createPeriod(new MediaSource.MediaPeriodId(uid), new DefaultAllocator(true, 1024), 2_000_000);
        assertSame(early, period);

        List<String> player = new ArrayList<>();
        // The period is already prepared, so prepare replays onPrepared to this new callback
        // before returning, and no continue-loading request is replayed.
        period.prepare(new MediaPeriod.Callback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                player.add("prepared");
            }

            @Override
            public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
                player.add("continue");
            }
        }, 2_000_000);
        assertEquals(List.of("prepared"), player);
        // The delegate was prepared once, although asked three times.
        assertEquals(List.of("timeline", "created", "period:" + uid), calls);
    }

    @Test
    public void selectionsAreReportedAndAReleasedPeriodIsMadeAnew() {
        source.prepareSource((mediaSource, timeline) -> { }, null, PlayerId.UNSET);
        MediaPeriod period = source.createPeriod(new MediaSource.MediaPeriodId(uid), new DefaultAllocator(true, 1024), 0);
        period.prepare(new MediaPeriod.Callback() {
            @Override public void onPrepared(MediaPeriod mediaPeriod) { }
            @Override public void onContinueLoadingRequested(MediaPeriod mediaPeriod) { }
        }, 0);
        // A fixed selection of the first group's first track; selectTracks reports the period uid
        // and the number of selections, 1, to the listener.
        ExoTrackSelection[] selections = {new FixedTrackSelection(period.getTrackGroups().get(0), 0)};
        period.selectTracks(selections, new boolean[1], new SampleStream[1], new boolean[1], 0);
        assertEquals("selections:" + uid + ":1", calls.get(calls.size() - 1));

        source.releasePeriod(period);
        // Once released, the period is no longer handed out, so the same uid yields a new
        // instance.
        assertNotSame(period, source.createPeriod(new MediaSource.MediaPeriodId(uid), new DefaultAllocator(true, 1024), 0));
        source.releaseSource(null);
        assertEquals("released", calls.get(calls.size() - 1));
    }

    /**
     * Records each callback's name, with the period uid or the selection count where one is given,
     * and keeps the last timeline so the first test can compare it with the registry's.
     */
    private final class Listener implements MediaSourceListener {
        Timeline timeline;

        @Override public void onSourceReset() { }
        @Override public void onPeriodCreated(Object periodId, MediaPeriod period) { calls.add("period:" + periodId); }
        @Override public void onTrackSelectionsChanged(Object periodId, ExoTrackSelection[] selections) { calls.add("selections:" + periodId + ":" + selections.length); }
        @Override public void onSourceTimelineChanged(WrappedMediaSource source, Timeline timeline) { this.timeline = timeline; calls.add("timeline"); }
        @Override public void onSourceReleased(MediaSource source) { calls.add("released"); }
        @Override public void onPlaylistsChanged(List playlists) { }
        @Override public void onSourceCreated(MediaSource source) { calls.add("created"); }
        @Override public void dispose() { }
    }
}
