// The release build's function-reference class: Kotlin checks that a source class is not both a
// FunctionReferenceImpl (Function<Any?>) and a (T) -> Unit, so that one check is suppressed.
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package app.surface

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PlayerView.onPlaylistTransition; the event is forwarded unchanged to
 * PlayerView.f.
 */
class PlayerPlaylistTransitionHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent\$PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit { override fun invoke(event: PlayerEvent.PlaylistTransition) { PlayerView.f(receiver as PlayerView, event) } }
