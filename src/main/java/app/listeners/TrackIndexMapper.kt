package app.listeners

import com.bitmovin.media3.common.Tracks
import com.bitmovin.player.core.source3.FormatSupport

internal class TrackIndexMapper(
    private val group: Tracks.Group,
) : (Int) -> FormatSupport {
    /**
     * Reads the group's track support directly, so an index outside its bounds throws rather than
     * returning null.
     */
    override fun invoke(index: Int) = FormatSupport(group.getTrackSupport(index))
}
