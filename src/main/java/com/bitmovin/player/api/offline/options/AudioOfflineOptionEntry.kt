package com.bitmovin.player.api.offline.options

/** An offline option for one audio track. */
interface AudioOfflineOptionEntry : OfflineOptionEntry
