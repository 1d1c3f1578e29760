package app.playback.bridge

import com.bitmovin.player.core.playback3.g0_2

internal class PlayerStateCollector(private val controller: g0_2) {
	suspend fun collect() {
		// Every emitted value goes to a new PlayerStateForwarder for this controller.
		controller.f.p().i.a()
			.collect(PlayerStateForwarder(controller))
	}
}
