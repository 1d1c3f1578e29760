package com.bitmovin.player.api.advertising.vast

/** The creative of an ad: its [id], the [adId] and its [universalAdId]. */
data class Creative(
    @JvmField val id: String?,
    @JvmField val adId: String?,
    @JvmField val universalAdId: UniversalAdId?,
)
