package com.bitmovin.player.api.live

/**
 * Low-latency controls of the player. The implementations only hold the services they act on; no
 * member is called through this type yet.
 */
interface LowLatencyApi
