package app.playback.bridge

import com.bitmovin.player.core.playback3.SourceTimeShiftTracker
import kotlinx.coroutines.CoroutineScope

internal class DurationFlowCollector(private val player: SourceTimeShiftTracker) : suspend (CoroutineScope) -> Unit {
	// Launched by the tracker on its scope.
	override suspend fun invoke(scope: CoroutineScope) = collect()

	suspend fun collect() {
		// Each window value goes to updateLastKnownDuration on this player (what DispatchingCollector
		// kind 0 does; that merged class cannot build whole here).
		player.sourceStore.sourceState.windowInfo.flow
			.collect { player.updateLastKnownDuration(it) }
	}
}
