// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.SourceEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PlayerView.onSourceLoad; the receiver must be a PlayerView.
 */
class PlayerSourceLoadRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onSourceLoad", "onSourceLoad(Lcom/bitmovin/player/api/event/SourceEvent\$Load;)V", 0), (SourceEvent.Load) -> Unit { override fun invoke(event: SourceEvent.Load) { PlayerView.L(receiver as PlayerView, event) } }
