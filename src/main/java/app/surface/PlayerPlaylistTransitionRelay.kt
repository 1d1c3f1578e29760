package app.surface

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PlayerView.onPlaylistTransition; the event is forwarded unchanged to
 * PlayerView.f.
 */
class PlayerPlaylistTransitionRelay(receiver: Any?) : FunctionReferenceImpl(1, receiver, PlayerView::class.java, "onPlaylistTransition", "onPlaylistTransition(Lcom/bitmovin/player/api/event/PlayerEvent\$PlaylistTransition;)V", 0), (PlayerEvent.PlaylistTransition) -> Unit { override fun invoke(event: PlayerEvent.PlaylistTransition) { PlayerView.f(receiver as PlayerView, event) } }
