/*
 * Same steps as PlaybackFinishedForwarder, but receiver is typed Any.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class PlaybackFinishedRef(
    private val receiver: Any,
) : (PlayerEvent.PlaybackFinished) -> Unit {
    override fun invoke(p0: PlayerEvent.PlaybackFinished) {
        val activeSourceController = (receiver as d_2).A()
        activeSourceController?.a()
        // The cast above smart-casts receiver to d_2, so v0 is reachable here.
        receiver.v0 = true
    }
}
