package com.bitmovin.player.api.offline.options

/** An offline option for one text track. */
interface TextOfflineOptionEntry : OfflineOptionEntry
