@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

/**
 * Converts VideoDownloadQualityChanged to and from a two-element structure: sourceQuality at index
 * 0 and targetQuality at index 1, each a VideoQuality that may be null. Both are always written
 * through encodeNullableSerializableElement, so null is encoded explicitly and never skipped.
 * VideoQuality is resolved contextually with no fallback serializer, so the serializers module
 * must provide it. Reading takes the elements in either order, insists on both bits (mask 3), and
 * hands the values, null or not, to the constructor.
 */
object VideoDownloadQualityChangedSerializer : KSerializer<SourceEvent.VideoDownloadQualityChanged> {
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged", null, 2, "sourceQuality", false)
        .apply {
            addElement("targetQuality", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoDownloadQualityChanged) {
        return encoder.beginStructure(descriptor).run {
            // Null is written as an explicit null, so reading back marks the element as present.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.sourceQuality
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.targetQuality
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoDownloadQualityChanged {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var sourceQuality: VideoQuality? = null
            var targetQuality: VideoQuality? = null
            var seenMask = 0
            var complete = false
            // Bit 1 is set for index 0 and bit 2 for index 1. The value -1 ends the loop, and any
            // unlisted index throws UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        // The local's current value is passed in as the previous value.
                        sourceQuality = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                null,
                                emptyArray()
                            ),
                            sourceQuality
                        ) as com.bitmovin.player.api.media.video.quality.VideoQuality?
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        targetQuality = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                null,
                                emptyArray()
                            ),
                            targetQuality
                        ) as com.bitmovin.player.api.media.video.quality.VideoQuality?
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: a structure holding only targetQuality gives seenMask = 2. Since 2 and 3 is
            // 2, this branch runs; an explicit null sourceQuality would have set bit 1.
            if (3 != (seenMask and 3)) ci.c.R(seenMask, 3, descriptor)
            // Neither value is checked for null, since both qualities are nullable in the event.
            SourceEvent.VideoDownloadQualityChanged(
                sourceQuality,
                targetQuality,
            )
        }
    }
}
