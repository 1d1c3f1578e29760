package com.bitmovin.player.api.advertising.vast

/** A creative's id [value] in the registry named by [idRegistry]. */
data class UniversalAdId(
    @JvmField val idRegistry: String,
    @JvmField val value: String,
)
