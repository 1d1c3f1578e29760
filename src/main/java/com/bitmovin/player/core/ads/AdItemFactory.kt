/*
 * Routes ad items to one of two backends by source type: progressive items go to the AdFactory,
 * and IMA items go to an AdBreakController that may be absent. When that controller is missing,
 * IMA requests emit a warning and yield null instead of a state. The per-player maps always hold a
 * Progressive entry and hold an Ima entry only when the controller exists.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.core.ads2.AdFactory
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventEmitterExtensionsKt
import com.bitmovin.player.core.ima.AdBreakController
import com.bitmovin.player.core.playback.ForwardingPlayer

internal class AdItemFactory(
    private val eventEmitter: EventEmitter2,
    private val progressiveAdvertisingFactory: AdFactory,
    private val imaAdvertisingFactory: AdBreakController?,
) : AdManager {
    override fun getAdItemState(adItem: AdItem): AdItemState? {
        return when (adItem.getAdSourceType()) {
            AdSourceType.Progressive -> progressiveAdvertisingFactory.createAdItemState(adItem)
            AdSourceType.Ima -> if (imaAdvertisingFactory != null) {
                imaAdvertisingFactory.createAdState(adItem)
            } else {
                // Without the controller the item gets no state, so the caller receives null and
                // the emitter carries a feature-unsupported warning.
                EventEmitterExtensionsKt.emitFeatureUnsupportedWarning(eventEmitter, "Cannot schedule Ads of source type IMA without the IMA SDK. ")
                null
            }
            AdSourceType.Unknown -> {
                EventEmitterExtensionsKt.emitIncorrectApiUsageWarning(eventEmitter, "Cannot schedule Ads of source type UNKNOWN")
                null
            }
        }
    }

    override fun getAdsByType(player: ForwardingPlayer): Map<AdSourceType, Any?> {
        return buildMap {
            put(AdSourceType.Progressive, progressiveAdvertisingFactory.createAdSession(player))
            // The Ima key is left out rather than mapped to null, so the map's keys show whether
            // IMA is available.
            imaAdvertisingFactory?.let { put(AdSourceType.Ima, it.createEventRelay(player)) }
        }
    }

    override fun dispose() {
        // Only the IMA controller is disposed here; the progressive factory is left untouched.
        imaAdvertisingFactory?.dispose()
    }

    override fun getActiveAds(player: ForwardingPlayer): Map<AdSourceType, Any?> {
        return buildMap {
            put(AdSourceType.Progressive, progressiveAdvertisingFactory.createAdLoader())
            imaAdvertisingFactory?.let { put(AdSourceType.Ima, it.createAdTracker(player)) }
        }
    }
}
