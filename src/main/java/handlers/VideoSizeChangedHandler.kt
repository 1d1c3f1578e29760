/*
 * Applies each positive aspect ratio reported for the ad's video to the ad surface's layout.
 */
package handlers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdSurfaceView

/** The ad's video size is known: the ad surface takes its aspect ratio. */
internal class VideoSizeChangedHandler(private val view: AdSurfaceView) : (PlayerEvent.VideoSizeChanged) -> Unit {
    override fun invoke(event: PlayerEvent.VideoSizeChanged) {
        // A ratio of zero or less is ignored, and the layout keeps its last ratio.
        if (event.aspectRatio > 0) {
            // View.post runs the change on the layout's UI thread, whatever thread the event came
            // on.
            view.layout.post { view.layout.setAspectRatio(event.aspectRatio) }
        }
    }
}
