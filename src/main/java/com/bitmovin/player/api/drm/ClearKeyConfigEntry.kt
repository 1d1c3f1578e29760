package com.bitmovin.player.api.drm

/**
 * One ClearKey key: the [key] and, optionally, its key id [kid], both as hex strings.
 */
data class ClearKeyConfigEntry(
    @JvmField val key: String,
    @JvmField val kid: String? = null,
)
