package com.bitmovin.player.api.advertising.vast

/** The price of an ad: its [value] in [currency] under the pricing [model]. */
data class AdPricing(
    @JvmField val value: Double,
    @JvmField val model: String?,
    @JvmField val currency: String?,
)
