/*
 * Declares the read side of a source (identity, config, loading progress, liveness, duration,
 * tracks and qualities) and setters that select a track or quality by an identifier string. No
 * factory is declared here. The empty companion exists so the create extension in SourceCreation
 * can hang off it, and that extension gives each source a random UUID as its id.
 */
package com.bitmovin.player.api.source

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * One loaded or loadable source of a player: its [id] and [config], how far it has loaded, whether
 * it is the source currently played, and its tracks and qualities with their selection. Getters
 * read defaults (null, empty lists, -1.0 duration) while the source is not attached to a player.
 */
interface Source {
    val id: String
    val config: SourceConfig
    val loadingState: LoadingState
    val isActiveSource: Boolean
    val isLive: Boolean

    /** The duration in seconds, -1.0 when unknown. */
    val duration: Double

    val audioTrack: AudioTrack?
    val audioTracks: List<AudioTrack>
    val audioQuality: AudioQuality?
    val audioQualities: List<AudioQuality>
    val subtitleTrack: SubtitleTrack?
    val subtitleTracks: List<SubtitleTrack>
    val videoQuality: VideoQuality?
    val videoQualities: List<VideoQuality>

    /**
     * Unlike setSubtitleTrack, the audio and video setters take a non-null identifier, so they
     * cannot turn a track off.
     */
    fun setAudioTrack(identifier: String)
    fun setAudioQuality(identifier: String)

    /** A null identifier turns subtitles off. */
    fun setSubtitleTrack(identifier: String?)
    fun setVideoQuality(identifier: String)

    /** The thumbnail for the playback time [time] in seconds, null when there is none. */
    fun getThumbnail(time: Double): Thumbnail?

    /** Gives access to [Source.Companion.create], which builds the player's own source for a config. */
    companion object
}
