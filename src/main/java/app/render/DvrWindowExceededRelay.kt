/*
 * Same steps as DvrWindowExceededHandler, but owner is typed u0_2 and still cast to c0, so it must
 * be both at runtime.
 */
package app.render

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.source.c0
import com.bitmovin.player.core.source.u0_2

class DvrWindowExceededRelay(
    private val owner: u0_2,
) : Function1<PlayerEvent.DvrWindowExceeded, Unit> {
    override fun invoke(event: PlayerEvent.DvrWindowExceeded) {
        val controller = owner as c0
        if (controller.A0) return
        // x0 stays true whenever b_2.a rejects the value.
        controller.x0 = true
        if (com.bitmovin.player.core.m.b_2.a(controller.f.p().d.value)) {
            controller.x0 = false
            controller.n(0.0, true)
        }
    }
}
