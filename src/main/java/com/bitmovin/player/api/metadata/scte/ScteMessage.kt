/*
 * A metadata entry for one SCTE-35 tag attribute pair, carrying a fixed type string.
 */
package com.bitmovin.player.api.metadata.scte

import com.bitmovin.player.api.metadata.Metadata

/** One key/value attribute of an HLS SCTE-35 tag; the value is null for a bare key. */
data class ScteMessage(
    @JvmField val key: String,
    @JvmField val value: String?,
) : Metadata.Entry {
    /**
     * It is declared in the body, so the data-class equals, hashCode and toString ignore it.
     */
    @JvmField
    val type: String = TYPE

    companion object {
        /** The metadata type that SCTE attributes are reported under. */
        const val TYPE = "SCTE"
    }
}
