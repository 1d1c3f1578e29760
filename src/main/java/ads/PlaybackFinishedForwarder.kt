package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.i0_2
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlaybackFinishedForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.a.e_2::class.java,
    "onPlaybackFinished",
    "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent\$PlaybackFinished;)V",
    0
), EventAction {
    /**
     * Tells every registered ad player callback that playback finished; the event carries nothing
     * they need, so only its type is checked.
     */
    override fun invoke(o: Any?): Any? {
        o as PlayerEvent.PlaybackFinished
        val targetBase = receiver as com.bitmovin.player.core.a.e_2
        val videoAdPlayerCallbacks = targetBase.s.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as i0_2).e()
        }
        return Unit
    }
}
