/*
 * Maps media3 track groups to audio tracks and their quality lists.
 */
package com.bitmovin.player.core.audiotracks;

import java.util.Map;

import com.google.common.collect.ImmutableList;

public interface AudioTrackMapper {
    Map mapAudioTracks(String activeAudioTrackId, ImmutableList tracks);
}
