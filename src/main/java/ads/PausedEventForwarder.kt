/*
 * Wraps a ForwardingPlayer as a one-argument function reference. Its invoke() turns a Paused event
 * into onPaused calls on the player's ad callbacks.
 */
package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PausedEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onPaused",
    "onPaused(Lcom/bitmovin/player/api/event/PlayerEvent\$Paused;)V",
    0
), EventAction {
    /**
     * Forwards a pause to every registered ad player callback, handing each the event's time.
     */
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.Paused
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        val videoAdPlayerCallbacks = targetBase.videoAdPlayerCallbacks.iterator()
        // Each element is cast to AdBreakEndListener, so an element of another type throws
        // ClassCastException and the remaining callbacks are skipped.
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as AdBreakEndListener).onPaused(event.time)
        }
        // Returns Unit because the reference is a function that must return a value.
        return Unit
    }
}
