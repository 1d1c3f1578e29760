package ads2

import app.player.sync.PlayerEventCollector
import com.bitmovin.player.core.ima.w_2

/**
 * Suspends for as long as the flow is collected, passing each value to PlayerEventCollector.
 */
public suspend fun initIma(manager: w_2) {
    manager.s.a().h.a().collect(PlayerEventCollector(manager, 1))
}
