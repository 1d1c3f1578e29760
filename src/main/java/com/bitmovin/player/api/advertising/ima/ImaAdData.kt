/*
 * VAST ad data plus two fields that only IMA reports, both nullable.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.vast.VastAdData

/** Ad data reported by the IMA SDK. */
interface ImaAdData : VastAdData {
    val dealId: String?
    val traffickingParameters: String?
}
