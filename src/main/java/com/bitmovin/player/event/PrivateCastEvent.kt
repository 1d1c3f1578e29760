package com.bitmovin.player.event

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.casting.PlayerState as RemotePlayerState
import com.bitmovin.player.core.events.EventEmitterBase

/**
 * Events of a cast session that stay inside the player: what the receiver reports, sent to the
 * cast components by class.
 */
abstract class PrivateCastEvent : EventEmitterBase(0) {
    /** The session is about to stop. */
    object CastStopping : PrivateCastEvent()

    /** The receiver's player state. */
    class PlayerState(@JvmField val playerState: RemotePlayerState) : PrivateCastEvent()

    /** The audio tracks the receiver offers. */
    class GetAvailableAudio(@JvmField val audioTracks: Array<AudioTrack>) : PrivateCastEvent()

    /** The subtitle tracks the receiver offers. */
    class GetAvailableSubtitles(@JvmField val subtitleTracks: Array<SubtitleTrack>) : PrivateCastEvent()

    /** The receiver was asked for its audio qualities. */
    class GetAvailableAudioQualities : PrivateCastEvent()

    /** The receiver was asked for its video qualities. */
    class GetAvailableVideoQualities : PrivateCastEvent()

    /** The receiver switched its audio quality. */
    class RemoteAudioQualityChanged : PrivateCastEvent()

    /** The receiver switched its video quality. */
    class RemoteVideoQualityChanged : PrivateCastEvent()
}
