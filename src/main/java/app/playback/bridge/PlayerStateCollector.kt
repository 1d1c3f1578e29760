package app.playback.bridge

import com.bitmovin.player.core.playback3.LiveLatencyController
import kotlinx.coroutines.CoroutineScope

internal class PlayerStateCollector(private val controller: LiveLatencyController) : suspend (CoroutineScope) -> Unit {
	// Launched by the controller on its scope.
	override suspend fun invoke(scope: CoroutineScope) = collect()

	suspend fun collect() {
		// Every playback time goes to a new PlayerStateForwarder for this controller.
		controller.store.store.playbackTime.flow
			.collect(PlayerStateForwarder(controller))
	}
}
