package app.surface

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.SourceEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PlayerView.onSourceLoad; the receiver must be a PlayerView.
 */
class PlayerSourceLoadRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent\$Load;)V", 0), (SourceEvent.Load) -> Unit { override fun invoke(event: SourceEvent.Load) { PlayerView.L(receiver as PlayerView, event) } }
