package app.playback

import com.bitmovin.media3.common.Tracks

class GroupTrackMapper(private val group: Tracks.Group) : (Int) -> com.bitmovin.player.core.x0.o {

    override fun invoke(trackIndex: Int): com.bitmovin.player.core.x0.o {
        val index = trackIndex
        // An index outside the bounds of f0 throws instead of mapping.
        val trackIndex2 = group.f0[index]
        return com.bitmovin.player.core.x0.o(trackIndex2)
    }
}
