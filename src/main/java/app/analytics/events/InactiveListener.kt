/*
 * Handles player Inactive events the same way ActiveListener handles Active ones: the held
 * analytics object goes to e_2.a.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.e_2
import com.bitmovin.player.api.event.PlayerEvent

class InactiveListener(val analytics: e_2): (PlayerEvent.Inactive) -> Unit {
    override fun invoke(inactiveEvent: PlayerEvent.Inactive) { e_2.a(analytics) }
}
