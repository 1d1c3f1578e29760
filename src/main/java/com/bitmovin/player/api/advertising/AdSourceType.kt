package com.bitmovin.player.api.advertising

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which ad technology plays an [AdSource]. The serial names are the wire format of the JSON
 * serializers and keep this order.
 */
@Serializable
enum class AdSourceType {
    /** Ads requested and played through the IMA SDK. */
    @SerialName("ima")
    Ima,

    /** Ads of no known technology. */
    @SerialName("unknown")
    Unknown,

    /** A plain media file played as an ad by the player itself. */
    @SerialName("progressive")
    Progressive,
}
