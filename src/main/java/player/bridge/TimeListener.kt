/*
 * Dispatches on kind. Only kind 0 is handled, and it turns an error event into the failure of the
 * ad item it was built with.
 */
package player.bridge

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdState

/**
 * The event handler that an ad item hands to the ad player (kind 0, made by [AdItemState]): the
 * ad player registers it for [PlayerEvent.Error] and source errors while the item plays and removes it when the item
 * is finished or destroyed. An error of the ad's playback goes to the error listeners the loader
 * added to the item, then marks the item [AdState.ERROR], which its status listeners see as
 * terminal.
 */
class TimeListener(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A value that is not an Event throws ClassCastException here.
                p1 as Event
                val item = target as AdItemState
                // The loaders' error listeners hear of it first, then the item fails.
                item.addedAds.toList().forEach { it.onEvent(p1) }
                item.setStatus(AdState.ERROR)
            }
            else -> throw IllegalStateException("unknown listener kind $kind")
        }
        // Unit is returned because the function type requires a result.
        return Unit
    }
}
