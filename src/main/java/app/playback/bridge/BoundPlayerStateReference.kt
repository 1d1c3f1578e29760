/*
 * Wraps a receiver as a one-argument callback over PrivateCastEvent.PlayerState, carrying the name
 * and signature of onPlayerState as reflective metadata.
 */
package app.playback.bridge

import com.bitmovin.player.core.playback3.j0_2
import com.bitmovin.player.core.playback3.k_2
import com.bitmovin.player.event.PrivateCastEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to k_2's onPlayerState, bound to a j0_2 receiver.
internal class BoundPlayerStateReference(receiver: j0_2) :
	FunctionReferenceImpl(
		1, receiver, k_2::class.java, "onPlayerState",
		"onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent\$PlayerState;)V", 0
	),
	(PrivateCastEvent.PlayerState) -> Unit {
	/**
	 * Forwards the state through a static call to k_2.e, with the stored receiver cast to k_2; the
	 * arity 1 given to the superclass matches this one parameter.
	 */
	override fun invoke(state: PrivateCastEvent.PlayerState) {
		k_2.e(receiver as k_2, state)
	}
}
