/*
 * Removes a scheduled ad item from its scheduler once the item's state becomes terminal.
 */
package handlers

import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdScheduler
import com.bitmovin.player.core.ads.AdState
import com.bitmovin.player.core.ads.AdStatusChangeListener
import com.bitmovin.player.core.ads.AdStatusUtils

/**
 * The scheduler's listener on each scheduled item: an item whose loading failed or that was
 * destroyed before it was due leaves the schedule.
 */
class AdItemListener(private val scheduler: AdScheduler) : AdStatusChangeListener {
    override fun onStatusChanged(adItemState: AdItemState, adState: AdState) {
        // Only terminal states remove the item; any other change of state leaves it scheduled.
        // Which states count as terminal is decided by AdStatusUtils.isTerminal.
        if (AdStatusUtils.isTerminal(adState)) {
            scheduler.removeAd(adItemState)
        }
    }
}
