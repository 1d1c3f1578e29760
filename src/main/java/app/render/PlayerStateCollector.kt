package app.render

import app.player.sync.PlayerEventCollector
import com.bitmovin.player.core.h.`k0$a$b`
import com.bitmovin.player.core.h.`k0$a$c`
import com.bitmovin.player.core.source.k0_2

class PlayerStateCollector(
    private val owner: k0_2,
) {
    /**
     * Suspends until the built flow finishes, passing each item to a collector of kind 3.
     */
    suspend fun collect() {
        val cleanName = `k0$a$b`(owner.f.p().d.a())
        `k0$a$c`(cleanName, owner)
            .collect(PlayerEventCollector(owner, 3))
    }
}
