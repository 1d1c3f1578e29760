package app.listeners

import com.bitmovin.media3.common.Tracks
import com.bitmovin.player.core.source3.o

internal class TrackIndexMapper(
    private val group: Tracks.Group,
) : (Int) -> o {
    /**
     * Indexes group.f0 directly, so an index outside its bounds throws rather than returning null.
     */
    override fun invoke(index: Int) = o(group.f0[index])
}
