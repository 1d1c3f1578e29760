/*
 * Wraps a ForwardingPlayer as a one-argument function reference. Its invoke() takes an Error event
 * and calls onAdError() on each entry of the player's videoAdPlayerCallbacks.
 */
package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class ErrorEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onError",
    "onError(Lcom/bitmovin/player/api/event/PlayerEvent\$Error;)V",
    0
), EventAction {
    override fun invoke(o: Any?): Any? {
        // The cast only checks the type, and a non-Error argument throws ClassCastException before
        // any callback runs.
        o as PlayerEvent.Error
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        val videoAdPlayerCallbacks = targetBase.videoAdPlayerCallbacks.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as AdBreakEndListener).onAdError()
        }
        return Unit
    }
}
