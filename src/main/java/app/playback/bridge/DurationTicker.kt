package app.playback.bridge

import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.PlaybackStateKt
import com.bitmovin.player.core.playback3.LiveTimeShiftController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls every 100 ms until the scope is cancelled; while playback is not active, the controller's
 * time-shift offset follows the negated live-edge offset each tick.
 */
internal class DurationTicker(private val player: LiveTimeShiftController) {
	suspend fun run(coroutineScope: CoroutineScope) {
		while (coroutineScope.isActive) {
			if (!PlaybackStateKt.isActive(player.store.getStore().playbackState.value as PlaybackState)) {
				player.timeShiftOffset = -player.liveEdgeProvider.liveEdgeOffset
			}
			
			// Once the DVR window is exceeded (reported by the check), the value is reset to 0.0
			// and polling stops by cancelling the caller's scope.
			if (player.checkDvrWindowExceeded()) {
				player.timeShiftOffset = 0.0
				coroutineScope.cancel()
			}
			
			delay(100)
		}
	}
}
