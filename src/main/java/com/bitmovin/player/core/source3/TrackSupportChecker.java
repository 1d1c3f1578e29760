package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.TrackGroup;

/**
 * Decides whether the track at trackIndex in trackGroup, with the renderer's format support for
 * it, is left out.
 */
public interface TrackSupportChecker {
    boolean isExcluded(int trackIndex, int formatSupport, TrackGroup trackGroup);
}
