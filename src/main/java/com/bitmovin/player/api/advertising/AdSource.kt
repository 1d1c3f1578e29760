/*
 * One ad location, compared by value and used as an entry of AdItem.sources. Type and tag are
 * required, and a source built without a timeout gets the companion's 8 seconds.
 */
package com.bitmovin.player.api.advertising

/**
 * One place an ad can be loaded from: the [type] of ad technology, the [tag] (the ad tag or media
 * file URL) and the [vastLoadTimeout] in seconds for loading the VAST response.
 */
data class AdSource @JvmOverloads constructor(
    @JvmField val type: AdSourceType,
    @JvmField val tag: String,
    @JvmField val vastLoadTimeout: Double = DEFAULT_VAST_LOAD_TIMEOUT,
) {
    companion object {
        /** The VAST load timeout in seconds that the serializers leave out as the default. */
        const val DEFAULT_VAST_LOAD_TIMEOUT: Double = 8.0
    }
}
