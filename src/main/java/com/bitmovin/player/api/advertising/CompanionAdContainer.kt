package com.bitmovin.player.api.advertising

import android.view.ViewGroup

/** A view in which companion ads of [width] x [height] pixels are shown. */
data class CompanionAdContainer(
    @JvmField val container: ViewGroup,
    @JvmField val width: Int,
    @JvmField val height: Int,
)
