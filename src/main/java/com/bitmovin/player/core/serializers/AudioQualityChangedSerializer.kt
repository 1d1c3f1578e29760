/*
 * Serializes a SourceEvent.AudioQualityChanged as two required elements, the previous and the new
 * audio quality, and rebuilds the event from them. Both are encoded and decoded with the nullable
 * forms, so a null quality is written explicitly rather than omitted. Because both elements are
 * flagged required, a format must always carry both entries, even when one holds null. Decoding
 * accepts them in either order and checks afterwards that both appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioQualityChangedSerializer : KSerializer<SourceEvent.AudioQualityChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged",
        null,
        2,
    ).apply {
        // Required yet nullable: the element must be present, but its value may be null.
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityChanged) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally, even when null, since required elements have no skip path.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AudioQuality::class, null, emptyArray()),
            value.sourceQuality,
        )
        // Uses the same contextual serializer as index 0, so both qualities need only one
        // AudioQuality entry in the serializers module.
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            ContextualSerializer(AudioQuality::class, null, emptyArray()),
            value.targetQuality,
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityChanged {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var targetQuality: AudioQuality? = null
        var sourceQuality: AudioQuality? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // Elements may arrive in either order. DECODE_DONE stops the loop, and any index other
            // than 0 or 1 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The nullable decode form lets an explicit null come back as null rather than
                    // failing.
                    sourceQuality = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        sourceQuality,
                    )
                    seen = seen or 1
                }
                1 -> {
                    // The previous value is passed so a repeated element can be merged.
                    targetQuality = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        targetQuality,
                    )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 3 requires bits 1 and 2. For example, input carrying only targetQuality gives seen
        // = 2, and 2 and 3 = 2 ≠ 3, so the exception reports sourceQuality as missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Either quality may be null here, since presence was checked but not the value.
        return SourceEvent.AudioQualityChanged(sourceQuality, targetQuality)
    }
}
