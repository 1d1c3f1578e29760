/*
 * Event message entry with hand-written equality, because a generated equals would compare the
 * ByteArray payload by reference; equals and hashCode both read the payload's bytes.
 */
package com.bitmovin.player.api.metadata.emsg

import com.bitmovin.player.api.metadata.Metadata

/**
 * A DASH event message (emsg box or manifest event): its scheme, value, duration in milliseconds
 * (null when unknown), id and payload.
 */
class EventMessage(
    @JvmField val schemeIdUri: String,
    @JvmField val value: String?,
    @JvmField val durationMs: Long?,
    @JvmField val id: Long,
    @JvmField val messageData: ByteArray,
) : Metadata.Entry {
    @JvmField
    val type: String = TYPE

    /** Equal when every field matches and the payloads have the same content. */
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is EventMessage && schemeIdUri == other.schemeIdUri && value == other.value &&
                durationMs == other.durationMs && id == other.id && messageData.contentEquals(other.messageData)
            )

    /**
     * Folds in the same fields as equals, in the same order, with factor 31; null value or
     * duration counts as 0 and the payload goes through contentHashCode, so equal messages hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = schemeIdUri.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (durationMs?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return 31 * result + messageData.contentHashCode()
    }

    /**
     * Leaves out messageData, so printing a message never dumps its payload.
     */
    override fun toString(): String =
        "EventMessage(schemeIdUri=$schemeIdUri, value=$value, durationMs=$durationMs, id=$id)"

    companion object {
        /** The metadata type that emsg events are reported under. */
        const val TYPE = "EMSG"
    }
}
