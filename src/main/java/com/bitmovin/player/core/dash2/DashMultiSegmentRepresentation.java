/*
 * Subclasses media3's multi-segment Representation so the DASH parser can return its own type, and
 * the public constructor forwards every argument to super unchanged. The protected no-argument
 * constructor passes zero and nulls, so the object has no format, URLs or segment base.
 */
package com.bitmovin.player.core.dash2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;

import java.util.List;

public class DashMultiSegmentRepresentation extends Representation.MultiSegmentRepresentation {
    protected DashMultiSegmentRepresentation() {
        super(0, null, null, null, null, null, null);
    }

    public DashMultiSegmentRepresentation(long revisionId, Format format, List baseUrls,
                                          SegmentBase.MultiSegmentBase segmentBase, List inbandEventStreams,
                                          List essentialProperties, List supplementalProperties) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
    }
}
