/*
 * Picks one of four branches by the variant fixed at construction, then casts the untyped receiver
 * and both arguments to the types that branch expects. Any variant other than 0, 1 or 2 takes the
 * last branch.
 */
package player.bridge

import android.view.ViewGroup
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrRenderer

/**
 * Forwards two-argument callbacks to the receiver selected by [variant]:
 * view group observers (0), metadata (1), VR renderer updates (2) and UI visibility (3).
 */
class BoundReceiverHandler(private val receiver: Any, val variant: Int) {
    /**
     * A receiver or argument of the wrong type throws ClassCastException, so a variant of 7 with a
     * non-Boolean first argument fails in the last branch.
     */
    suspend operator fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> {
            p1 as ViewGroup?
            val group = p2 as ViewGroup?
            with(receiver as com.bitmovin.player.core.b.x_2) {
                G0.forEach { it.e(group) }
            }
        }
        1 -> {
            (p1 as Number).toLong()
            p2 as com.bitmovin.player.core.g1.j_2
            (receiver as com.bitmovin.player.core.g1.d_2).run {
                s.g(PlayerEvent.Metadata(p2.a_5, p2.b))
            }
        }
        2 -> with(receiver as com.bitmovin.player.core.x1.b_2) {
            p1 as VrRenderer?
            p2 as VrRenderer?
            p1?.a(null)
            val vrOrientationHandler = v0
            p1?.b(vrOrientationHandler)
            p2?.setSourceConfig(s.b()?.V())
            p2?.c(vrOrientationHandler)
        }
        else -> {
            val visible = p1 as Boolean
            with(receiver as com.bitmovin.player.ui.web.b.b_2) {
                setInternalUiVisible(visible)
            }
        }
    }
}
