package com.bitmovin.player.api.advertising.vast

/** The advertiser of an ad: its [name] and [id]. */
data class Advertiser(
    @JvmField val name: String?,
    @JvmField val id: String? = null,
)
