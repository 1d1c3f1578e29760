/*
 * Extends media3's SingleSegmentBase with an availability time offset that super does not accept.
 * The first five arguments go to super, and the sixth is kept in a final field that the provider
 * getter returns. ManifestCallbackAdapter fills that field from the top of its offset stack.
 */
package com.bitmovin.player.core.dash2;

import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;

public class DashSingleSegmentBase extends SegmentBase.SingleSegmentBase implements AvailabilityTimeOffsetProvider {
    public final long availabilityTimeOffsetUs;

    public DashSingleSegmentBase(RangedUri initialization, long timescale,
                                 long presentationTimeOffset, long indexStart,
                                 long indexEnd, long availabilityTimeOffsetUs) {
        super(initialization, timescale, presentationTimeOffset, indexStart, indexEnd);

        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override
    public final long getAvailabilityTimeOffsetUs() {
        return availabilityTimeOffsetUs;
    }
}
