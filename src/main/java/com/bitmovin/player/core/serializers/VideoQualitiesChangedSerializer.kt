/*
 * Converts VideoQualitiesChanged to and from a two-element structure holding the old and new lists
 * of VideoQuality at indices 0 and 1. Both lists go through the same serializer, built around a
 * contextual VideoQuality serializer with no fallback, so VideoQuality must be registered in the
 * serializers module. The lists themselves are never null, and both are written on every call.
 * Reading takes them in either order, requires both bits (mask 3), and then checks each list for
 * null before building the event. An empty list is still a present element and sets its bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.google.android.gms.internal.measurement.q4_2
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import jo.d_2
import kotlinx.serialization.UnknownFieldException

object VideoQualitiesChangedSerializer : KSerializer<SourceEvent.VideoQualitiesChanged> {
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged", null, 2, "oldVideoQualities", false)
        .apply {
            addElement("newVideoQualities", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualitiesChanged) {
        return (encoder.beginStructure(descriptor) as q4_2).run {
            // The old list is written at index 0, and the new list follows at index 1.
            E(
                descriptor,
                0,
                d_2(
                    ContextualSerializer(VideoQuality::class, null, emptyArray()),
                    0
                ),
                value.oldVideoQualities
            )
            E(
                descriptor,
                1,
                d_2(
                    ContextualSerializer(VideoQuality::class, null, emptyArray()),
                    0
                ),
                value.newVideoQualities
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualitiesChanged {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var oldVideoQualities: List<VideoQuality>? = null
            var newVideoQualities: List<VideoQuality>? = null
            var seenMask = 0
            var complete = false
            // Bit 1 marks the old list and bit 2 the new one. The value -1 ends the loop, and any
            // other index throws UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        // The unchecked cast to a list of VideoQuality relies on the serializer
                        // passed here producing that type.
                        oldVideoQualities = decodeSerializableElement(
                            descriptor,
                            0,
                            d_2(
                                ContextualSerializer(
                                    com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                    null,
                                    emptyArray()
                                ),
                                0
                            ),
                            oldVideoQualities
                        ) as List<com.bitmovin.player.api.media.video.quality.VideoQuality>
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        newVideoQualities = decodeSerializableElement(
                            descriptor,
                            1,
                            d_2(
                                ContextualSerializer(
                                    com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                    null,
                                    emptyArray()
                                ),
                                0
                            ),
                            newVideoQualities
                        ) as List<com.bitmovin.player.api.media.video.quality.VideoQuality>
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: only newVideoQualities read gives seenMask = 2. Since 2 and 3 is 2, this
            // branch runs.
            if (3 != (seenMask and 3)) ci.c.R(seenMask, 3, descriptor)
            // Both lists are required to be non-null here; a null list fails with the element's
            // name as the message.
            SourceEvent.VideoQualitiesChanged(
                checkNotNull(oldVideoQualities) { "oldVideoQualities" },
                checkNotNull(newVideoQualities) { "newVideoQualities" },
            )
        }
    }
}
