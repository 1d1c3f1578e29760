/*
 * Declares the four selection commands that a source accepts. Each takes a string id and returns
 * nothing.
 */
package com.bitmovin.player.core.source3;

/**
 * Selects a source's video quality, audio quality, audio track or subtitle track by its id
 * ("auto" for the automatic quality).
 */
public interface TrackSelectionActions {
    void selectVideoQuality(String qualityId);

    void selectAudioQuality(String qualityId);

    void selectAudioTrack(String trackId);

    /** A null id clears the subtitle selection. */
    void selectSubtitleTrack(String trackId);
}
