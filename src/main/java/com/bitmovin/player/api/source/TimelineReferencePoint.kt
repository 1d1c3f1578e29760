/*
 * Chooses the origin that SourceOptions.startOffset is measured from.
 */
package com.bitmovin.player.api.source

/**
 * The point of the timeline a start offset is measured from: the start of the stream, or its end
 * (the live edge for live streams).
 */
enum class TimelineReferencePoint {
    Start,
    End,
}
