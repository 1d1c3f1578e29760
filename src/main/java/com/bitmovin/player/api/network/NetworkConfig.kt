package com.bitmovin.player.api.network

/**
 * Hooks into the player's HTTP traffic; either callback may be null.
 */
data class NetworkConfig(
    @JvmField val preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null,
    @JvmField val preprocessHttpResponseCallback: PreprocessHttpResponseCallback? = null,
)
