package app.playback.bridge

import com.bitmovin.player.core.playback3.i_2

internal class DurationFlowCollector(private val player: i_2) {
	suspend fun collect() {
		// Kind 0 sends each window value to updateLastKnownDuration on this player.
		player.f.b().c_3.a()
			.collect(DispatchingCollector(player, 0))
	}
}
