package com.bitmovin.player.api.event.data

/**
 * What an impression request reported, sent with PlayerEvent.Impression: the player version, the
 * app's domain, the licence key the player holds and the platform.
 */
class ImpressionData(
    @JvmField val version: String,
    @JvmField val domain: String,
    @JvmField val key: String,
    @JvmField val platform: String,
)
