package app.ads

import com.bitmovin.player.core.ads2.f_2
import app.player.sync.PlayerEventCollector

/**
 * Suspends for as long as the flow keeps emitting, forwarding each event to the collector.
 */
internal suspend fun f_2.collectPlayerState() {
    A.a().h.a().collect(
        PlayerEventCollector(
            this,
            2
        )
    )
}
