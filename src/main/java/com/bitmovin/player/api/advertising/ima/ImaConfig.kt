package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback
import com.bitmovin.player.api.advertising.BeforeInitializationCallback

/**
 * IMA settings: callbacks around the SDK's setup, the [preferredUiType] and the
 * [preferredUiElements] of the IMA ad UI (null: no preference).
 */
data class ImaConfig @JvmOverloads constructor(
    @JvmField val beforeInitialization: BeforeInitializationCallback? = null,
    @JvmField val onAdsManagerAvailable: AdsManagerAvailableCallback? = null,
    @JvmField val preferredUiType: ImaUiType = ImaUiType.Default,
    @JvmField val preferredUiElements: List<ImaUiElement>? = null,
)
