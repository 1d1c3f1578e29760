/*
 * Wraps a ForwardingPlayer as a one-argument function reference. It answers a source Loaded event
 * by calling onAdLoaded() on each of the player's ad callbacks.
 */
package ads

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class SourceLoadedForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onSourceLoaded",
    "onSourceLoaded(Lcom/bitmovin/player/api/event/SourceEvent\$Loaded;)V",
    0
), EventAction {
    override fun invoke(o: Any?): Any? {
        // Only the event's type matters, and anything else passed in throws ClassCastException.
        o as SourceEvent.Loaded
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        val videoAdPlayerCallbacks = targetBase.videoAdPlayerCallbacks.iterator()
        while (videoAdPlayerCallbacks.hasNext()) {
            (videoAdPlayerCallbacks.next() as AdBreakEndListener).onAdLoaded()
        }
        return Unit
    }
}
