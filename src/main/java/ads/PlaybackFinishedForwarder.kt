/*
 * Wraps a ForwardingPlayer as a one-argument function reference. On a PlaybackFinished event it
 * calls onAdCompleted() on each of the player's ad callbacks.
 */
package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlaybackFinishedForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onPlaybackFinished",
    "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent\$PlaybackFinished;)V",
    0
), EventAction {
    override fun invoke(o: Any?): Any? {
        // No data from the event is used here. The cast only enforces its type and throws
        // ClassCastException on anything else.
        o as PlayerEvent.PlaybackFinished
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        val videoAdPlayerCallbacks = targetBase.videoAdPlayerCallbacks.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as AdBreakEndListener).onAdCompleted()
        }
        return Unit
    }
}
