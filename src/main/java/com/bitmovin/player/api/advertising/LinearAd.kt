/*
 * The timing of an interrupting ad, in seconds; its duration is what AdQuartile fractions are
 * taken of.
 */
package com.bitmovin.player.api.advertising

/** An ad that interrupts the content for [duration] seconds. */
interface LinearAd : Ad {
    val duration: Double

    /** Seconds after which the ad can be skipped, or null when it cannot. */
    val skippableAfter: Double?
}
