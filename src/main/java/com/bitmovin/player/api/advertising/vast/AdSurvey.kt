package com.bitmovin.player.api.advertising.vast

/** A survey attached to an ad: the resource [uri] and its MIME [type]. */
data class AdSurvey(
    @JvmField val uri: String,
    @JvmField val type: String? = null,
)
