/*
 * Forwards every player Active event to the static e_2.a call, passing the held analytics object.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.e_2
import com.bitmovin.player.api.event.PlayerEvent

class ActiveListener(val analytics: e_2): (PlayerEvent.Active) -> Unit {
    override fun invoke(activeEvent: PlayerEvent.Active) { e_2.a(analytics) }
}
