/*
 * A single-method interface; the manager arrives untyped as Any, so using it needs a cast.
 */
package com.bitmovin.player.api.advertising

/** Called once the ad SDK has created the ads manager of an ad request. */
fun interface AdsManagerAvailableCallback {
    fun onAdsManagerAvailable(adsManager: Any)
}
