package com.bitmovin.player.api.offline.options

/** An offline option for one video track. */
interface VideoOfflineOptionEntry : OfflineOptionEntry
