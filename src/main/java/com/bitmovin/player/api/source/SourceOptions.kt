package com.bitmovin.player.api.source

/**
 * Options of a source: where playback starts ([startOffset], in seconds; null for the default
 * position) and the point of the timeline that offset is measured from.
 */
data class SourceOptions @JvmOverloads constructor(
    @JvmField val startOffset: Double? = null,
    @JvmField val timelineReferencePoint: TimelineReferencePoint? = null,
)
