package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.TrackGroup;

/**
 * Decides whether the track at trackIndex in trackGroup may be used for the given media track
 * type.
 */
public interface TrackSupportChecker {
    boolean isSupported(int mediaTrackType, int trackIndex, TrackGroup trackGroup);
}
