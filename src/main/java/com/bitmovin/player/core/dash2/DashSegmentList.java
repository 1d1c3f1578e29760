/*
 * Extends media3's SegmentList so it keeps the availability time offset and reports it through
 * AvailabilityTimeOffsetProvider. The constructor hands every argument to super in the same order
 * and also stores availabilityTimeOffsetUs in a public final field. The final getter returns that
 * field, so subclasses cannot change what the provider reports.
 */
package com.bitmovin.player.core.dash2;

import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class DashSegmentList extends SegmentBase.SegmentList implements AvailabilityTimeOffsetProvider {
    public final long availabilityTimeOffsetUs;

    public DashSegmentList(RangedUri initialization, long timescale, long presentationTimeOffset,
                           long startNumber, long duration, List segmentTimeline,
                           long availabilityTimeOffsetUs, List mediaSegments, long availabilityTimeOffsetMs, long startOffsetMs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimeline, availabilityTimeOffsetUs, mediaSegments, availabilityTimeOffsetMs, startOffsetMs);

        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override
    public final long getAvailabilityTimeOffsetUs() {
        return availabilityTimeOffsetUs;
    }
}
