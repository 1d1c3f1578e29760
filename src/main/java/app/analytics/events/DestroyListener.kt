/*
 * Handles the player Destroy event by calling b with a null argument on the held analytics
 * object's c_3.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.e_2
import com.bitmovin.player.api.event.PlayerEvent

class DestroyListener(val analytics: e_2): (PlayerEvent.Destroy) -> Unit {
    override fun invoke(destroy: PlayerEvent.Destroy) { analytics.c_3.b(null) }
}
