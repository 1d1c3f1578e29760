/*
 * Extends AdData with fields read from a VAST response. Every field is nullable except
 * wrapperAdIds, a non-null array of wrapper ad ids, so code that reads it checks its size rather
 * than null.
 */
package com.bitmovin.player.api.advertising.vast

import com.bitmovin.player.api.advertising.AdData

/** Ad data read from a VAST response. */
interface VastAdData : AdData {
    val adTitle: String?
    val adSystem: AdSystem?
    val wrapperAdIds: Array<String>
    val adDescription: String?
    val advertiser: Advertiser?
    val apiFramework: String?
    val creative: Creative?
    val mediaFileId: String?
    val delivery: MediaFileDeliveryType?
    val codec: String?
    val minSuggestedDuration: Double?
    val pricing: AdPricing?
    val survey: AdSurvey?
}
