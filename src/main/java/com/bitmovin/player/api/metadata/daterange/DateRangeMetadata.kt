/*
 * Data class for one HLS date range entry; Kotlin generates its equals, hashCode, toString and
 * copy from the seven constructor properties.
 */
package com.bitmovin.player.api.metadata.daterange

import com.bitmovin.player.api.metadata.Metadata

/**
 * An HLS #EXT-X-DATERANGE tag: its id, CLASS, start in seconds, duration and planned duration in
 * seconds (null when not given), END-ON-NEXT and the client ("X-") attributes.
 */
data class DateRangeMetadata(
    @JvmField val id: String,
    @JvmField val classLabel: String?,
    @JvmField val startDate: Double,
    @JvmField val duration: Double?,
    @JvmField val plannedDuration: Double?,
    @JvmField val endOnNext: Boolean,
    @JvmField val clientAttributes: Map<String, String>,
) : Metadata.Entry {
    /**
     * Because it is declared in the body, type is left out of the generated equals, hashCode,
     * toString and copy; its value is always TYPE.
     */
    @JvmField
    val type: String = TYPE

    companion object {
        /** The metadata type that date ranges are reported under. */
        const val TYPE = "DATERANGE"
    }
}
