package com.bitmovin.player.api

/**
 * Settings of the loaders that fetch media: while [enabled] is false, a period's loaders are not
 * asked to re-evaluate (and so to discard) media they have already buffered.
 */
data class LoaderConfig @JvmOverloads constructor(
    @JvmField val enabled: Boolean = true,
)
