/*
 * On PlaybackFinished, calls a() on the result of A() when that is non-null, then marks receiver's
 * v0 true.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class PlaybackFinishedForwarder(private val receiver: k_2) : (PlayerEvent.PlaybackFinished) -> Unit {
    override fun invoke(p0: PlayerEvent.PlaybackFinished) {
        when (val activeSourceController = (receiver as d_2).A()) {
            null -> {}
            else -> activeSourceController.a()
        }
        // Runs whether or not A() was null.
        receiver.v0 = true
    }
}
