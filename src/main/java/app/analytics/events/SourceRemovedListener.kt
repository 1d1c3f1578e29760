/*
 * Clears d on the state that h_2.a returns for a removed source. It holds no fields, so one shared
 * object serves every registration.
 */
package app.analytics.events

import com.bitmovin.player.analytics.a.h_2
import com.bitmovin.player.api.event.PlayerEvent

object SourceRemovedListener: (PlayerEvent.SourceRemoved) -> Unit {
    override fun invoke(sourceEvent: PlayerEvent.SourceRemoved) {
        h_2.a(sourceEvent.source).d = null
    }
}
