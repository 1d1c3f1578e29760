/*
 * Converts SeekPosition to and from a two-element structure holding its source at index 0 and its
 * time at index 1. The source is written through a contextual Source serializer whose fallback is
 * a polymorphic Source serializer, and the time is written as a double. Reading gathers both
 * elements in any order and requires both bits (mask 3) before calling the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.Source
import com.google.android.gms.internal.measurement.q4_2
import go.ContextualSerializer
import go.KSerializer
import go.PolymorphicSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object SeekPositionSerializer : KSerializer<SeekPosition> {
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.data.SeekPosition", null, 2, "source", false)
        .apply {
            addElement("time", false)
        }

    override fun serialize(encoder: Encoder, value: SeekPosition) {
        return q4_2.of(encoder.beginStructure(descriptor)).run {
            E(
                descriptor,
                0,
                ContextualSerializer(
                    Source::class,
                    PolymorphicSerializer(Source::class, emptyArray()),
                    emptyArray()
                ),
                value.source
            )
            y(descriptor, 1, value.time)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SeekPosition {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var source: Source? = null
            var time = 0.0
            var seenMask = 0
            var complete = false
            // Bit 1 marks source and bit 2 marks time. The value -1 ends the loop, and any other
            // index throws UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        source = decodeSerializableElement(
                            descriptor, 0,
                            ContextualSerializer(
                                Source::class,
                                PolymorphicSerializer(Source::class, emptyArray()),
                                emptyArray()
                            ),
                            source
                        ) as Source
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        time = decodeDoubleElement(descriptor, 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: reading only time gives seenMask = 2. Since 2 and 3 is 2, this branch runs
            // before the constructor.
            if (3 != (seenMask and 3)) ci.c.R(seenMask, 3, descriptor)
            // time keeps its starting value of 0.0 only when index 1 was never read, which the
            // mask test above tracks.
            SeekPosition(checkNotNull(source) { "source" }, time)
        }
    }
}
