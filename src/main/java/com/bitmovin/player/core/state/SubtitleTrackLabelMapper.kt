package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

internal class SubtitleTrackLabelMapper(private val action: SourceAction) : (SubtitleTrack?) -> Any? {
    override fun invoke(track: SubtitleTrack?): Any? {
        return (action as SourceAction.SetRemoteSubtitleTrack).track
    }
}
