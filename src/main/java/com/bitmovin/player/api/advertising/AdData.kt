/*
 * Details of the ad's media file, all nullable; VastAdData extends them with fields from VAST.
 */
package com.bitmovin.player.api.advertising

/** Details of the media file an [Ad] plays. */
interface AdData {
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
}
