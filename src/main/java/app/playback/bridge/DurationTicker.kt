package app.playback.bridge

import com.bitmovin.player.core.playback2.b_2
import com.bitmovin.player.core.playback3.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls every 100 ms until the scope is cancelled, then pushes a negated value to player.e each
 * tick.
 */
internal class DurationTicker(private val player: e_2) {
	suspend fun run(coroutineScope: CoroutineScope) {
		while (coroutineScope.isActive) {
			if (!b_2.a(player.f.p().d.value)) {
				player.e(-player.v0.m())
			}
			
			// Once e_2.g reports true, the value is reset to 0.0 and polling stops by cancelling
			// the caller's scope.
			if (e_2.g(player)) {
				player.e(0.0)
				coroutineScope.cancel()
			}
			
			delay(100)
		}
	}
}
