/*
 * Replaces the current track, null included, with the SetPreferredAudioTrack command's track,
 * which may itself be null.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack

internal class AudioTrackLambda(private val state: SourceCommand) : (AudioTrack?) -> AudioTrack? {
    override fun invoke(track: AudioTrack?) = (state as SourceCommand.SetPreferredAudioTrack).track
}
