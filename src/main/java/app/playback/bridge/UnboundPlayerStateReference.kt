/*
 * Wraps any receiver as a PlayerState callback for onPlayerState; unlike the bound form, the
 * receiver is checked as k_2 only when the callback is invoked.
 */
package app.playback.bridge

import com.bitmovin.player.core.playback3.k_2
import com.bitmovin.player.event.PrivateCastEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to k_2's onPlayerState on the given receiver.
internal class UnboundPlayerStateReference(receiver: Any?) :
	FunctionReferenceImpl(
		1, receiver, k_2::class.java, "onPlayerState",
		"onPlayerState(Lcom/bitmovin/player/event/PrivateCastEvent\$PlayerState;)V", 0
	),
	(PrivateCastEvent.PlayerState) -> Unit {
	/**
	 * Calls k_2.e with the receiver cast to k_2 and the state.
	 */
	override fun invoke(state: PrivateCastEvent.PlayerState) {
		k_2.e(receiver as k_2, state)
	}
}
