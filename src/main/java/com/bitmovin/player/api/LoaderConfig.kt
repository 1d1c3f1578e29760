package com.bitmovin.player.api

/**
 * Settings of the media loaders: [enabled] lets them re-evaluate what they have buffered (and drop
 * buffered media that a better track selection would load again); when false, buffer
 * re-evaluation is skipped.
 */
data class LoaderConfig @JvmOverloads constructor(
    @JvmField val enabled: Boolean = true,
)
