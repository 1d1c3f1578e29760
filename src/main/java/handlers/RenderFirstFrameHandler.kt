/*
 * Only the arrival of the event matters, and its fields are not read. The change goes through
 * postVisibility instead of being set here.
 */
package handlers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdSurfaceView

/** The ad player rendered its first frame: the ad surface is shown. */
internal class RenderFirstFrameHandler(private val view: AdSurfaceView) : (PlayerEvent.RenderFirstFrame) -> Unit {
    override fun invoke(event: PlayerEvent.RenderFirstFrame) {
        view.postVisibility(true)
    }
}
