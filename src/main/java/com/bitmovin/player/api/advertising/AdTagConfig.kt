/*
 * Ties an AdConfig to the AdTag whose URL is requested.
 */
package com.bitmovin.player.api.advertising

/** An ad config that is loaded from an ad [tag]. */
interface AdTagConfig : AdConfig {
    val tag: AdTag
}
