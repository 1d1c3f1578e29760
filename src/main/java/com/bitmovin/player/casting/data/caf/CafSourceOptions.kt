package com.bitmovin.player.casting.data.caf

/**
 * The source options sent to a cast receiver: whether segment requests and manifest requests go
 * with credentials.
 */
data class CafSourceOptions(
    @JvmField val withCredentials: Boolean,
    @JvmField val manifestWithCredentials: Boolean,
)
