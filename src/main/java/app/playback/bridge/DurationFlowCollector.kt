package app.playback.bridge

import com.bitmovin.player.core.playback3.SourceTimeShiftTracker
import kotlinx.coroutines.CoroutineScope

internal class DurationFlowCollector(private val player: SourceTimeShiftTracker) : suspend (CoroutineScope) -> Unit {
	// Launched by the tracker on its scope.
	override suspend fun invoke(scope: CoroutineScope) = collect()

	suspend fun collect() {
		// Kind 0 sends each window value to updateLastKnownDuration on this player.
		player.sourceStore.sourceState.windowInfo.flow
			.collect(DispatchingCollector(player, 0))
	}
}
