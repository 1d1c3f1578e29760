package com.bitmovin.player.api.event.data

import com.bitmovin.player.api.source.Source

/** One end of a seek: the source and the time within it. */
data class SeekPosition(@JvmField val source: Source, @JvmField val time: Double)
