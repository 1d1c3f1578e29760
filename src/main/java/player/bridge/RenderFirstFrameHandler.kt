/*
 * Calls the ad scheduler's refreshAdsFromStore once per RenderFirstFrame event, without reading
 * the event's contents.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdScheduler

/**
 * Forwards [PlayerEvent.RenderFirstFrame] events to the bound receiver.
 */
class RenderFirstFrameHandler(private val receiver: AdScheduler) : (PlayerEvent.RenderFirstFrame) -> Unit {
    override fun invoke(event: PlayerEvent.RenderFirstFrame) {
        receiver.refreshAdsFromStore()
    }
}
