/*
 * Pairs DRM bytes with their kind and gives the class value semantics over the array contents. A
 * plain Kotlin class would compare the ByteArray by reference.
 */
package com.bitmovin.player.api.drm

/**
 * DRM data that came with a request, such as the PSSH box of a license request.
 */
class DrmData(
    @JvmField val data: ByteArray,
    @JvmField val type: Type,
) {
    enum class Type {
        /** A Protection System Specific Header box. */
        PsshBox,
    }

    /** Equal when the type matches and the bytes have the same content. */
    override fun equals(other: Any?): Boolean =
        this === other || (other is DrmData && type == other.type && data.contentEquals(other.data))

    /**
     * Uses the content hash, as equals uses content equality. For example, two PsshBox instances
     * holding separate arrays with the same bytes hash alike.
     */
    override fun hashCode(): Int = 31 * data.contentHashCode() + type.hashCode()

    override fun toString(): String = "DrmData(data=${data.contentToString()}, type=$type)"
}
