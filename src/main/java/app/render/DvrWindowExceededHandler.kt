/*
 * Owner must be a c0 at runtime; unless its A0 is set, x0 is set, and cleared again before n(0.0,
 * true) only when b_2.a accepts the current value.
 */
package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.c0

class DvrWindowExceededHandler(
    private val owner: Any,
) : Function1<PlayerEvent.DvrWindowExceeded, Unit> {
    override fun invoke(event: PlayerEvent.DvrWindowExceeded) {
        val controller = owner as c0
        if (controller.A0) return
        controller.x0 = true
        if (com.bitmovin.player.core.m.b_2.a(controller.f.p().d.value)) {
            controller.x0 = false
            controller.n(0.0, true)
        }
    }
}
