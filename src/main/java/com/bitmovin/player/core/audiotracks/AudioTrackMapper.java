package com.bitmovin.player.core.audiotracks;

import java.util.Map;

import immutable.ReadOnlyList;

/**
 * Maps audio track groups to tracks, each with its list of qualities.
 */
public interface AudioTrackMapper {
    Map mapAudioTracks(String activeAudioTrackId, ReadOnlyList tracks);
}
