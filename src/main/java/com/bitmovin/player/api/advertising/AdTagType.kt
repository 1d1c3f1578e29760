package com.bitmovin.player.api.advertising

/** The kind of response an [AdTag] URL returns. Serialized by constant name. */
enum class AdTagType {
    /** A single VAST response. */
    Vast,

    /** A VMAP playlist of ad breaks. */
    Vmap,

    /** Not known in advance. */
    Unknown,
}
