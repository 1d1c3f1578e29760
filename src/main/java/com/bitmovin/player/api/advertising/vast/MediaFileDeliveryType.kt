/*
 * The values taken by the nullable VastAdData.delivery field.
 */
package com.bitmovin.player.api.advertising.vast

/** How a VAST media file is delivered. */
enum class MediaFileDeliveryType {
    Progressive,
    Streaming,
}
