/*
 * Extends media3's SegmentTemplate so it keeps the availability time offset and reports it through
 * AvailabilityTimeOffsetProvider. The constructor forwards every argument to super unchanged and
 * copies availabilityTimeOffsetUs into a public final field that the final getter returns.
 * ManifestCallbackAdapter.buildSegmentTemplate creates these objects, and buildRepresentation
 * reads the value back through the interface.
 */
package com.bitmovin.player.core.dash2;

import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;
import com.bitmovin.media3.exoplayer.dash.manifest.UrlTemplate;

import java.util.List;

public class DashSegmentTemplate extends SegmentBase.SegmentTemplate implements AvailabilityTimeOffsetProvider {
    public final long availabilityTimeOffsetUs;

    public DashSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset,
                               long startNumber, long endNumber, long duration,
                               List segmentTimeline,
                               long availabilityTimeOffsetUs, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long presentationTimeOffsetMs, long availabilityTimeOffsetMs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, endNumber, duration, segmentTimeline, availabilityTimeOffsetUs, initializationTemplate, mediaTemplate, presentationTimeOffsetMs, availabilityTimeOffsetMs);

        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
    }

    @Override
    public final long getAvailabilityTimeOffsetUs() {
        return availabilityTimeOffsetUs;
    }
}
