package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.i0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlayingEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.a.e_2::class.java,
    "onPlaying",
    "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent\$Playing;)V",
    0
), EventAction {
    /**
     * Forwards a playing event to every registered ad player callback, handing each the event's b
     * value, in set iteration order.
     */
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.Playing
        val targetBase = receiver as com.bitmovin.player.core.a.e_2
        val videoAdPlayerCallbacks = targetBase.s.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as i0_2).i(event.time)
        }
        return Unit
    }
}
