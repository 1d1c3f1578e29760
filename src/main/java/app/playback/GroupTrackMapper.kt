package app.playback

import com.bitmovin.media3.common.Tracks
import com.bitmovin.player.core.source3.FormatSupport

class GroupTrackMapper(private val group: Tracks.Group) : (Int) -> FormatSupport {

    override fun invoke(trackIndex: Int): FormatSupport {
        val index = trackIndex
        // An index outside the group's bounds throws instead of mapping.
        val trackIndex2 = group.getTrackSupport(index)
        return FormatSupport(trackIndex2)
    }
}
