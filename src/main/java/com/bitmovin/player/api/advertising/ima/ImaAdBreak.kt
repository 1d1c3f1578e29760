package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdBreak

/** An ad break played through IMA. */
interface ImaAdBreak : AdBreak, ImaAdBreakConfig {
    /** Index of the fallback tag in use, or null while the main tag is used. */
    val currentFallbackIndex: Int?
}
