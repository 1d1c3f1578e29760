/*
 * Builds a representation info from one that is already parsed. Each of its fields goes, in the
 * order the constructor takes them, to the superclass. The wrapper adds no state of its own.
 */
package manifest;

import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;

/**
 * The representation info that the player's DASH parser hands on: a copy of the parsed one.
 */
public class RepresentationInfoWrapper extends DashManifestParser.RepresentationInfo {
    public RepresentationInfoWrapper(DashManifestParser.RepresentationInfo info) {
        super(info.format, info.baseUrls, info.segmentBase, info.drmSchemeType, info.drmSchemeDatas, info.inbandEventStreams, info.essentialProperties, info.supplementalProperties, info.revisionId);
    }
}
