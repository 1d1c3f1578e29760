package com.bitmovin.player.api.advertising

/** Settings shared by ad breaks and their configs. */
interface AdConfig {
    /** Seconds of content that the ad replaces, or null when it replaces none. */
    val replaceContentDuration: Double?
}
