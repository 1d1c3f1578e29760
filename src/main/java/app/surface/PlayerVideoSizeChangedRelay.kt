// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PlayerView.onVideoSizeChanged; a receiver other than a PlayerView fails the
 * cast.
 */
class PlayerVideoSizeChangedRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onVideoSizeChanged", "onVideoSizeChanged(Lcom/bitmovin/player/api/event/PlayerEvent\$VideoSizeChanged;)V", 0), (PlayerEvent.VideoSizeChanged) -> Unit { override fun invoke(event: PlayerEvent.VideoSizeChanged) { PlayerView.M(receiver as PlayerView, event) } }
