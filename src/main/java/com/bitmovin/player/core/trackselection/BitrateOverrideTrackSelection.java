/*
 * Lets an external OverrideSelector replace the adaptive track choice after each update.
 * updateSelectedTrack first runs the adaptive choice, then passes that index and the selection's
 * formats to the selector. An in-range answer is stored and reported by getSelectedIndex and
 * getSelectionReason until the next update. With no selector, or an out-of-range answer, the
 * adaptive choice and its reason stand.
 */
package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.source.chunk.MediaChunkIterator;
import com.bitmovin.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Adaptive selection whose per-update choice an external selector may override. The library keeps
 * its own selected index private, so the override is held here and reported through
 * getSelectedIndex and getSelectionReason.
 */
public class BitrateOverrideTrackSelection extends AdaptiveTrackSelection {
    public OverrideSelector overrideSelector;

    /**
     * C.INDEX_UNSET means that no override is active.
     */
    private int overrideIndex = C.INDEX_UNSET;
    private int overrideReason;

    protected BitrateOverrideTrackSelection(TrackGroup trackGroup, int[] iArr, int i, BandwidthMeter bandwidthMeter, long j, long j2, long j3, int i2, int i3, float f, float f2, List list, Clock clock) {
        super(trackGroup, iArr, i, bandwidthMeter, j, j2, j3, i2, i3, f, f2, list, clock);
    }

    public interface OverrideSelector {
        int selectOverrideTrack(int i, TrackGroup trackGroup);
    }

    /**
     * Builds override-capable selections with the adaptive factory's default settings.
     */
    public static final class BitrateOverrideTrackSelectionFactory extends AdaptiveTrackSelection.Factory {
        @Override
        public final AdaptiveTrackSelection createAdaptiveTrackSelection(TrackGroup trackGroup, int[] iArr, int i, BandwidthMeter bandwidthMeter, ImmutableList list) {
            return new BitrateOverrideTrackSelection(trackGroup, iArr, i, bandwidthMeter, DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS, DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS, DEFAULT_MAX_WIDTH_TO_DISCARD, DEFAULT_MAX_HEIGHT_TO_DISCARD, DEFAULT_BANDWIDTH_FRACTION, DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE, list, Clock.DEFAULT);
        }
    }

    @Override
    public final void updateSelectedTrack(long j, long j2, long j3, List list, MediaChunkIterator[] mediaChunkIteratorArr) {
        // These are read before the update and go through the overriding getters, so they reflect
        // the previous update's override if there was one.
        int i = getSelectedIndex();
        int previousReason = getSelectionReason();
        super.updateSelectedTrack(j, j2, j3, list, mediaChunkIteratorArr);
        // Cleared on every update, so an override lasts only until the next call.
        this.overrideIndex = C.INDEX_UNSET;
        if (this.overrideSelector == null) {
            return;
        }
        // The override selector may replace the adaptive choice; a change is marked with a custom selection reason
        Format[] formats = new Format[length()];
        // Formats are listed in selection order, so the selector's answer indexes this selection
        // and not the original track group.
        for (int k = 0; k < formats.length; k++) {
            formats[k] = getFormat(k);
        }
        // super.getSelectedIndex skips the override field and gives the adaptive choice just made.
        int overrideIndex = this.overrideSelector.selectOverrideTrack(super.getSelectedIndex(), new TrackGroup(formats));
        if (overrideIndex >= 0 && overrideIndex < this.length) {
            this.overrideIndex = overrideIndex;
            // Compared with the index from before the update. For example, a previous index of 1
            // and an override of 3 give reason 10000, while an override of 1 keeps the previous
            // reason.
            this.overrideReason = i != overrideIndex ? 10000 : previousReason;
        }
    }

    @Override
    public int getSelectedIndex() {
        return overrideIndex != C.INDEX_UNSET ? overrideIndex : super.getSelectedIndex();
    }

    @Override
    public int getSelectionReason() {
        return overrideIndex != C.INDEX_UNSET ? overrideReason : super.getSelectionReason();
    }
}
