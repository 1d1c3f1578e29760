package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.core.ads2.AdFactory
import com.bitmovin.player.core.events.EventEmitter
import com.bitmovin.player.core.events.emitFeatureUnsupportedWarning
import com.bitmovin.player.core.events.emitIncorrectApiUsageWarning
import com.bitmovin.player.core.ima.AdBreakController
import com.bitmovin.player.core.playback.ForwardingPlayer

class AdItemFactory(
    private val eventEmitter: EventEmitter,
    private val progressiveAdvertisingFactory: AdFactory,
    private val imaAdvertisingFactory: AdBreakController?,
) : AdManager {
    /**
     * Returns null, after emitting a warning, for IMA ads when no IMA controller is present and
     * for Unknown types. Callers must skip null.
     */
    override fun getAdItemState(adItem: AdItem): AdItemState? {
        return when (AdSourceTypes.typeOf(adItem)) {
            AdSourceType.Progressive -> progressiveAdvertisingFactory.createAdItemState(adItem)
            AdSourceType.Ima -> if (imaAdvertisingFactory != null) {
                imaAdvertisingFactory.createAdItemState(adItem)
            } else {
                eventEmitter.emitFeatureUnsupportedWarning("Cannot schedule Ads of source type IMA without the IMA SDK. ")
                null
            }
            AdSourceType.Unknown -> {
                eventEmitter.emitIncorrectApiUsageWarning("Cannot schedule Ads of source type UNKNOWN")
                null
            }
        }
    }

    /**
     * Progressive is always present; the IMA entry exists only when an IMA controller was
     * supplied.
     */
    override fun getAdsByType(player: ForwardingPlayer): Map<AdSourceType, Any?> {
        return buildMap {
            put(AdSourceType.Progressive, progressiveAdvertisingFactory.createEventRelay(player))
            imaAdvertisingFactory?.let { put(AdSourceType.Ima, it.createEventRelay(player)) }
        }
    }

    override fun dispose() {
        // Only the IMA controller is disposed here; the progressive factory needs no disposal at
        // this point.
        imaAdvertisingFactory?.dispose()
    }

    /**
     * Same keys as getAdsByType: Progressive always, and IMA only with a controller.
     */
    override fun getActiveAds(player: ForwardingPlayer): Map<AdSourceType, Any?> {
        return buildMap {
            put(AdSourceType.Progressive, progressiveAdvertisingFactory.createAdTracker())
            imaAdvertisingFactory?.let { put(AdSourceType.Ima, it.createAdTracker(player)) }
        }
    }
}
