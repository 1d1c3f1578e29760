package player.flow

import com.bitmovin.player.core.media.quality.j_2

internal class FrameRenderedAdapter(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    // Both kinds forward to the same frame-rendered callback
    override fun invoke() {
        when (kind) {
            // The receiver must be a j_2, or this cast throws ClassCastException.
            0 -> j_2.e(receiver as j_2)
            else -> j_2.e(receiver as j_2)
        }
    }
}
