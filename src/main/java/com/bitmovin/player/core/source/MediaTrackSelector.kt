/*
 * Declares the per-source calls that switch audio quality, video quality, audio track and subtitle
 * track, each chosen by a string identifier.
 */
package com.bitmovin.player.core.source

/**
 * Applies the application's track and quality choices to the playing media of one source,
 * by identifier.
 */
internal interface MediaTrackSelector {
    fun setAudioQuality(identifier: String)

    fun setVideoQuality(identifier: String)

    fun setAudioTrack(identifier: String)

    /** A null identifier switches subtitles off. */
    fun setSubtitleTrack(identifier: String?)
}
