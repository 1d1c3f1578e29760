package com.bitmovin.player.api.advertising

/** An ad tag: the [url] to request and the [type] of response it returns. */
data class AdTag(
    @JvmField val url: String,
    @JvmField val type: AdTagType = AdTagType.Unknown,
)
