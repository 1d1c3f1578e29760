package com.bitmovin.player.api.casting

/**
 * Media information sent to a cast receiver with a source.
 */
data class GoogleCastMediaInfoConfig(
    @JvmField val mediaType: GoogleCastMediaType = GoogleCastMediaType.Generic,
)
