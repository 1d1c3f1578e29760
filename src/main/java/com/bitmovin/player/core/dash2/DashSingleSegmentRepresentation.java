/*
 * Subclasses media3's single-segment Representation so the parser returns its own type, and the
 * public constructor passes the segment base, cache key and content length through to super
 * unchanged. The protected no-argument constructor gives a revision and content length of zero and
 * null for everything else, so the object has no usable format or segment base.
 */
package com.bitmovin.player.core.dash2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class DashSingleSegmentRepresentation extends Representation.SingleSegmentRepresentation {
    protected DashSingleSegmentRepresentation() {
        super(0, null, null, null, null, null, null, null, 0);
    }

    public DashSingleSegmentRepresentation(long revisionId, Format format, List baseUrls,
                                           SegmentBase.SingleSegmentBase segmentBase, List inbandEventStreams,
                                           List essentialProperties, List supplementalProperties,
                                           String cacheKey, long contentLength) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties, cacheKey, contentLength);
    }
}
