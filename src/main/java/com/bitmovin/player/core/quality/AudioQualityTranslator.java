/*
 * Turns one media3 TrackGroup into a raw ArrayList of audio qualities, with each format's support
 * looked up through the mapper. The list's element type is not checked at compile time.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.media3.common.TrackGroup;

import java.util.ArrayList;

import app.playback.GroupTrackMapper;

/**
 * Turns one audio track group into the audio qualities offered for it, with the mapper giving the
 * support of each format by its index in the group.
 */
public interface AudioQualityTranslator {
    ArrayList translate(TrackGroup trackGroup, GroupTrackMapper trackSupportMapper);
}
