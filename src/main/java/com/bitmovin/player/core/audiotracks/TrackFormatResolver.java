/*
 * Lets code hold a track group as a String and recover it later through getTrackGroup.
 */
package com.bitmovin.player.core.audiotracks;

import com.bitmovin.media3.common.TrackGroup;

/**
 * Gives track groups stable string ids and maps an id back to its group.
 */
public interface TrackFormatResolver {
    String getTrackId(TrackGroup trackGroup);

    /** The group stored under trackId, null when no group has that id. */
    TrackGroup getTrackGroup(String trackId);
}
