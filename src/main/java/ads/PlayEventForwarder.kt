package ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdBreakEndListener
import kotlin.jvm.internal.FunctionReferenceImpl
import ln.EventAction

class PlayEventForwarder(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    com.bitmovin.player.core.playback.ForwardingPlayer::class.java,
    "onPlay",
    "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent\$Play;)V",
    0
), EventAction {
    /**
     * While sourceLoaded is set, callbacks get onAdStarted() instead of onPlay(); the flag is then cleared, so only the
     * first play after it was set takes that path.
     */
    override fun invoke(o: Any?): Any? {
        val event = o as PlayerEvent.Play
        val targetBase = receiver as com.bitmovin.player.core.playback.ForwardingPlayer
        @Suppress("UNCHECKED_CAST")
        for (callback in targetBase.videoAdPlayerCallbacks) {
            if (targetBase.sourceLoaded) {
                callback.onAdStarted()
            } else {
                callback.onPlay(event.time)
            }
        }
        // Cleared after the loop, so every callback in this pass sees the same branch.
        targetBase.sourceLoaded = false
        return Unit
    }
}
