/*
 * Serializable carrier for an ID3 chapter frame: chapter id, millisecond start and end times, byte
 * offsets, nested sub-frames and frame id and type. Sub-frames are written polymorphically, so
 * each concrete Id3Frame subtype must be registered for polymorphic serialization. A second
 * constructor and a companion serializer table let a separately written serializer rebuild
 * instances.
 */
package app.surrogate

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi

/**
 * 511 is nine set bits, one per property; e.g. seen = 0b111111011 lacks bit 2 (endTimeMs), so the
 * secondary constructor throws a missing-field exception before any !! runs.
 */
@Serializable
internal data class ChapterFrameSurrogate(
    @JvmField val chapterId: String,
    @JvmField val startTimeMs: Int,
    @JvmField val endTimeMs: Int,
    @JvmField val startOffset: Long,
    @JvmField val endOffset: Long,
    @JvmField val subFrames: Array<@Polymorphic Id3Frame>,
    @JvmField val subFrameCount: Int,
    @JvmField val id: String,
    @JvmField val type: String
) {
    /** Deserializing constructor of the hand-written ChapterFrameSurrogateSerializer: seen has a bit per element read, all nine required. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int, chapterId: String?, startTimeMs: Int, endTimeMs: Int, startOffset: Long, endOffset: Long,
        subFrames: Array<Id3Frame>?, subFrameCount: Int, id: String?, type: String?
    ) : this(
        chapterId.also { if (seen and 511 != 511) throwMissingFieldException(seen, 511, serializer().descriptor) }!!,
        startTimeMs, endTimeMs, startOffset, endOffset, subFrames!!, subFrameCount, id!!, type!!
    )

    /**
     * Index 5 lines up with subFrames, the only element given a serializer here.
     */
    companion object {
        /** Element serializers as the plugin builds them (null where the element needs none), for ChapterFrameSurrogateSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>?> =
            arrayOf(null, null, null, null, null, ArraySerializer(PolymorphicSerializer(Id3Frame::class)) as KSerializer<Any?>, null, null, null)
    }
}
