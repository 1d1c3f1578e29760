/*
 * Builds a Loader2 over four SequenceableLoaders with fixed positions, three tagged audio and one
 * video, and checks the per-track-type queries. Within a type, the buffered position is the lowest
 * and the next-load position the highest among its loaders. A buffered value of
 * C.TIME_END_OF_SOURCE does not win the minimum, but a group holding only that value reports it. A
 * type with no loaders falls back to the composite's own positions, and the public enabled flag
 * gates reevaluateBuffer.
 */
package com.bitmovin.player.core.source2;

import static org.junit.Assert.assertEquals;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.LoadingInfo;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buffered and next-load positions per track type, and the gate on re-evaluating buffers. */
@RunWith(RobolectricTestRunner.class)
public class Loader2Test {
    /**
     * Returns the positions given to its constructor, never loads, and counts reevaluateBuffer
     * calls.
     */
    private static final class FixedLoader implements SequenceableLoader {
        final long buffered;
        final long nextLoad;
        int reevaluations;

        FixedLoader(long buffered, long nextLoad) {
            this.buffered = buffered;
            this.nextLoad = nextLoad;
        }

        @Override public long getBufferedPositionUs() { return buffered; }
        @Override public long getNextLoadPositionUs() { return nextLoad; }
        @Override public boolean continueLoading(LoadingInfo loadingInfo) { return false; }
        @Override public boolean isLoading() { return false; }
        @Override public void reevaluateBuffer(long positionUs) { reevaluations++; }
    }

    /**
     * Audio buffered positions: 5_000, end of source and 3_000 give 3_000, since end of source
     * does not count as lowest. Next-load positions 2_000, 7_000 and unset give 7_000.
     */
    private final FixedLoader audioA = new FixedLoader(5_000, 2_000);
    private final FixedLoader audioB = new FixedLoader(C.TIME_END_OF_SOURCE, 7_000);
    private final FixedLoader audioC = new FixedLoader(3_000, C.TIME_UNSET);
    private final FixedLoader video = new FixedLoader(9_000, 9_500);
    /**
     * Index-aligned with the loader list: the track types at index i belong to loader i, so index
     * 3 makes the last loader video.
     */
    private final List<List<Integer>> types = Arrays.asList(
            Collections.singletonList(C.TRACK_TYPE_AUDIO), Collections.singletonList(C.TRACK_TYPE_AUDIO),
            Collections.singletonList(C.TRACK_TYPE_AUDIO), Collections.singletonList(C.TRACK_TYPE_VIDEO));
    private final Loader2 loader = new Loader2(Arrays.asList(audioA, audioB, audioC, video), types);

    @Test
    public void aGroupReportsItsLowestBufferedAndHighestNextLoadPosition() {
        assertEquals(3_000, loader.getBufferedPosition(C.TRACK_TYPE_AUDIO));
        assertEquals(7_000, loader.getNextLoadPosition(C.TRACK_TYPE_AUDIO));
        assertEquals(9_000, loader.getBufferedPosition(C.TRACK_TYPE_VIDEO));
        // No text loaders: the composite's own positions.
        assertEquals(loader.getBufferedPositionUs(), loader.getBufferedPosition(C.TRACK_TYPE_TEXT));
        assertEquals(loader.getNextLoadPositionUs(), loader.getNextLoadPosition(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void aGroupWithOnlyIgnoredPositionsReportsTheirMarker() {
        // audioB alone has only end of source as its buffered position, so that marker is
        // reported.
        Loader2 ended = new Loader2(Collections.singletonList(audioB), Collections.singletonList(Collections.singletonList(C.TRACK_TYPE_AUDIO)));
        assertEquals(C.TIME_END_OF_SOURCE, ended.getBufferedPosition(C.TRACK_TYPE_AUDIO));
        // audioC alone has only TIME_UNSET as its next-load position, so that marker is reported.
        Loader2 unset = new Loader2(Collections.singletonList(audioC), Collections.singletonList(Collections.singletonList(C.TRACK_TYPE_AUDIO)));
        assertEquals(C.TIME_UNSET, unset.getNextLoadPosition(C.TRACK_TYPE_AUDIO));
    }

    @Test
    public void reevaluatingIsPassedOnOnlyWhileEnabled() {
        // The first call, made while enabled, reaches every child. The call after enabled is set
        // to false reaches none, so each count stays at 1.
        loader.reevaluateBuffer(1_000);
        loader.enabled = false;
        loader.reevaluateBuffer(2_000);
        assertEquals(1, video.reevaluations);
        assertEquals(1, audioA.reevaluations);
    }
}
