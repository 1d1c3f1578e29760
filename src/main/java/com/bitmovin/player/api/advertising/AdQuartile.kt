package com.bitmovin.player.api.advertising

/** The progress marks of a linear ad that are reported while it plays. */
enum class AdQuartile {
    FirstQuartile,
    MidPoint,
    ThirdQuartile,
}
