package com.bitmovin.player.api.event.data

/** Where a cast session stands: the playback time and the receiving device's name. */
data class CastPayload(@JvmField val currentTime: Double, @JvmField val deviceName: String?)
