/*
 * Replaces the remote selected audio track with the one from a SetRemoteSelectedAudioTrack action,
 * ignoring the old track.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.AudioTrack

internal class AudioTrackMapper(private val action: SourceCommand) : (AudioTrack?) -> Any? {
    override fun invoke(track: AudioTrack?): Any? {
        return (action as SourceCommand.SetRemoteSelectedAudioTrack).track
    }
}
