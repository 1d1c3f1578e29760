package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.source.chunk.MediaChunkIterator;
import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;

import java.util.List;

/**
 * Adaptive selection whose per-update choice an external selector may override.
 */
public class BitrateOverrideTrackSelection extends AdaptiveTrackSelection {
    /**
     * Null means the adaptive choice stands unchanged.
     */
    public OverrideSelector overrideSelector;

    protected BitrateOverrideTrackSelection(TrackGroup trackGroup, int[] iArr, int i, BandwidthMeter bandwidthMeter, long j, long j2, long j3, int i2, int i3, float f, float f2, List list, Clock clock) {
        super(trackGroup, iArr, i, bandwidthMeter, j, j2, j3, i2, i3, f, f2, list, clock);
    }

    public interface OverrideSelector {
        int selectOverrideTrack(int i, TrackGroup trackGroup);
    }

    /**
     * Builds override-capable selections from the same settings the adaptive factory holds.
     */
    public static final class BitrateOverrideTrackSelectionFactory extends AdaptiveTrackSelection.Factory {
        @Override
        public final AdaptiveTrackSelection b(TrackGroup trackGroup, int[] iArr, int i, BandwidthMeter bandwidthMeter, List list) {
            return new BitrateOverrideTrackSelection(trackGroup, iArr, i, bandwidthMeter, this.a, this.b, this.c, this.d, this.e, this.f, this.g, list, this.h);
        }
    }

    @Override
    public final void k(long j, long j2, long j3, List list, MediaChunkIterator[] mediaChunkIteratorArr) {
        // The index before the update is kept so that a real change can be detected afterwards.
        int i = this.r;
        // The adaptive logic runs first, so the selector sees its choice and may replace it.
        super.k(j, j2, j3, list, mediaChunkIteratorArr);
        if (this.overrideSelector == null) {
            return;
        }
        // The override selector may replace the adaptive choice; a change is marked with a custom selection reason
        int overrideIndex = this.overrideSelector.selectOverrideTrack(this.r, new TrackGroup(this.d));
        // Out-of-range results, such as -1, leave the adaptive choice in place.
        if (overrideIndex >= 0 && overrideIndex < this.b) {
            this.r = overrideIndex;
            // The reason is set only when the index actually differs from the previous one.
            if (i != overrideIndex) {
                this.s = 10000;
            }
        }
    }
}
