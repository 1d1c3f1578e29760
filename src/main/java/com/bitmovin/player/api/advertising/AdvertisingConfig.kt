package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.advertising.ima.ImaConfig
import com.bitmovin.player.api.advertising.ima.ImaUiElement

/**
 * Ad settings of the player: the [companionAdContainers] for companion ads, the [schedule] of ads,
 * and the IMA settings. [beforeInitialization], [onAdsManagerAvailable] and [imaUiElements] are the
 * older places of settings that [imaConfig] now holds; they apply where [imaConfig] keeps its
 * default.
 */
data class AdvertisingConfig @JvmOverloads constructor(
    @JvmField val companionAdContainers: List<CompanionAdContainer>? = null,
    @JvmField val schedule: List<AdItem> = emptyList(),
    @JvmField val beforeInitialization: BeforeInitializationCallback? = null,
    @JvmField val onAdsManagerAvailable: AdsManagerAvailableCallback? = null,
    @JvmField val imaUiElements: List<ImaUiElement>? = null,
    @JvmField val imaConfig: ImaConfig = ImaConfig(),
)
