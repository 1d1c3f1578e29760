/*
 * Wraps a kind code and a number in a one-argument function: kind 0 ranks a thumbnail's span
 * against the number, and other kinds pass it to a VrApi setter.
 */
package app.source

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.vr.VrApi

internal class VrAction(
    private val kind: Int,
    private val threshold: Double,
) : (Any?) -> Any? {
    /**
     * Kind 1 sets the event interval; every other kind sets the threshold.
     */
    fun applyTo(api: VrApi) {
        if (kind == 1) {
            api.setViewingDirectionChangeEventInterval(threshold)
        } else {
            api.setViewingDirectionChangeThreshold(threshold)
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val thumbnail = p1 as Thumbnail
            val start = thumbnail.start
            // With a threshold of 10, a span 5..8 gives -1, and a span 9..12 gives 0.
            when {
                start <= threshold && thumbnail.end >= threshold -> 0
                start > threshold -> 1
                else -> -1
            }
        }
        // applyTo returns Unit, so these kinds hand Unit back.
        1 -> applyTo(p1 as VrApi)
        else -> applyTo(p1 as VrApi)
    }
}
