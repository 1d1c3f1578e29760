/*
 * The view shared by all ads; LinearAd adds its duration and skip offset, and OverlayAd adds
 * nothing.
 */
package com.bitmovin.player.api.advertising

/** One ad of an [AdBreak]. */
interface Ad {
    /** True for an ad that interrupts the content ([LinearAd]), false for an overlay. */
    val isLinear: Boolean
    val width: Int
    val height: Int
    val id: String?
    val mediaFileUrl: String?
    val clickThroughUrl: String?
    val data: AdData?
}
