/*
 * Replaces the selected subtitle track with the one from a SetSelectedSubtitleTrack action. Any
 * other action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class SubtitleTrackIdMapper(private val action: SourceCommand) : (SubtitleTrack?) -> Any? {
    override fun invoke(track: SubtitleTrack?): Any? {
        return (action as SourceCommand.SetSelectedSubtitleTrack).subtitleTrack
    }
}
