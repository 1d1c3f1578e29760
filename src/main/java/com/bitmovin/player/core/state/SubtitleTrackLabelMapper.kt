/*
 * Replaces the remote selected subtitle track with the one from a SetRemoteSelectedSubtitleTrack
 * action, ignoring the old track.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class SubtitleTrackLabelMapper(private val action: SourceCommand) : (SubtitleTrack?) -> Any? {
    override fun invoke(track: SubtitleTrack?): Any? {
        return (action as SourceCommand.SetRemoteSelectedSubtitleTrack).subtitleTrack
    }
}
