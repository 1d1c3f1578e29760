package player.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdScheduler
import kotlinx.coroutines.launch

/**
 * Forwards [PlayerEvent.TimeChanged] events to the bound receiver.
 */
class TimeChangedHandler(private val receiver: AdScheduler) : (PlayerEvent.TimeChanged) -> Unit {
    override fun invoke(changed: PlayerEvent.TimeChanged) {
        // The update is launched asynchronously on the scheduler's scope and may complete later.
        // It goes by the content's time: while an ad plays, the event carries the ad's.
        receiver.scope.launch { receiver.updateAds(receiver.contentTime) }
    }
}
