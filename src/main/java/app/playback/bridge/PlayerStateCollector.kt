package app.playback.bridge

import com.bitmovin.player.core.playback3.LiveLatencyController
import kotlinx.coroutines.CoroutineScope

internal class PlayerStateCollector(private val controller: LiveLatencyController) : suspend (CoroutineScope) -> Unit {
	// Launched by the controller on its scope.
	override suspend fun invoke(scope: CoroutineScope) = collect()

	suspend fun collect() {
		// Every emitted value goes to a new PlayerStateForwarder for this controller.
		controller.f.p().i.a()
			.collect(PlayerStateForwarder(controller))
	}
}
