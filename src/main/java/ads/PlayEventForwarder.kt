package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.i0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlayEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.a.e_2::class.java,
    "onPlay",
    "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent\$Play;)V",
    0
), EventAction {
    /**
     * While f0 is set, callbacks get a() instead of j(); the flag is then cleared, so only the
     * first play after it was set takes that path.
     */
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.Play
        val targetBase = receiver as com.bitmovin.player.core.a.e_2
        @Suppress("UNCHECKED_CAST")
        for (callback in targetBase.s as Set<i0_2>) {
            if (targetBase.f0) {
                callback.a()
            } else {
                callback.j(event.time)
            }
        }
        // Cleared after the loop, so every callback in this pass sees the same branch.
        targetBase.f0 = false
        return Unit
    }
}
