/*
 * The progress marks of a linear ad; for example, a 30-second ad reaches MidPoint at 0.5 × 30 = 15
 * s.
 */
package com.bitmovin.player.api.advertising

/**
 * The progress marks of a linear ad that are reported while it plays; [fraction] is the share of
 * the ad's duration at which the mark is reached.
 */
enum class AdQuartile(@JvmField val fraction: Double) {
    FirstQuartile(0.25),
    MidPoint(0.5),
    ThirdQuartile(0.75),
}
