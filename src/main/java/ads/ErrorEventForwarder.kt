package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.i0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class ErrorEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.a.e_2::class.java,
    "onError",
    "onError(Lcom/bitmovin/player/api/event/PlayerEvent\$Error;)V",
    0
), EventAction {
    /**
     * Tells every registered ad player callback that an error occurred; the event carries nothing
     * they need.
     */
    override fun invoke(o: Any?): Any? {
        o as PlayerEvent.Error
        val targetBase = receiver as com.bitmovin.player.core.a.e_2
        // An empty callback set makes this a no-op, and callbacks are told in the set's iteration
        // order.
        val videoAdPlayerCallbacks = targetBase.s.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as i0_2).b()
        }
        return Unit
    }
}
