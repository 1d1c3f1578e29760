/*
 * Same call as SeekedForwarder; receiver is typed Any and smart-cast to d_2 for the second access.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2

class SeekedRef(
    private val receiver: Any,
) : (PlayerEvent.Seeked) -> Unit {
    override fun invoke(p0: PlayerEvent.Seeked) = (receiver as d_2).f(receiver.f.p().i.value)
}
