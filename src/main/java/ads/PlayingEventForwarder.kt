package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlayingEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onPlaying",
    "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent\$Playing;)V",
    0
), EventAction {
    /**
     * Forwards a playing event to every registered ad player callback, handing each the event's
     * value, in set iteration order.
     */
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.Playing
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        val videoAdPlayerCallbacks = targetBase.videoAdPlayerCallbacks.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as AdBreakEndListener).onPlaying(event.time)
        }
        return Unit
    }
}
