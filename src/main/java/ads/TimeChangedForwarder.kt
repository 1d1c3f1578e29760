/*
 * Wraps a ForwardingPlayer as a one-argument function reference that hands each TimeChanged event
 * to the player's eventHandlers rather than walking the ad callback set.
 */
package ads

import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class TimeChangedForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onTimeChanged",
    "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeChanged;)V",
    0
), EventAction {
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.TimeChanged
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        targetBase.eventHandlers.onTimeChanged(event)
        return Unit
    }
}
