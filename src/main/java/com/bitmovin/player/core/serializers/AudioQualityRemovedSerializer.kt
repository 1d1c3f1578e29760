/*
 * Serializes a SourceEvent.AudioQualityRemoved as a structure whose one required element is the
 * removed audio quality, and rebuilds the event from it. Both directions use a contextual
 * AudioQuality serializer with no fallback, so the format's serializers module must supply it. On
 * decode, a bit mask tracks whether the element was seen, and the event is only constructed once
 * that check passes.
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
internal object AudioQualityRemovedSerializer : KSerializer<SourceEvent.AudioQualityRemoved> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioQualityRemoved",
        null,
        1,
    ).apply {
        // The element is not optional, so the decode check below rejects input without it.
        addElement("audioQuality", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityRemoved) {
        val output = encoder.beginStructure(descriptor)
        // Without a fallback, a missing module entry for AudioQuality makes this call fail at
        // encode time.
        val serializer = ContextualSerializer(AudioQuality::class, null, emptyArray())
        // The non-nullable form is used, so a null is never written for this element.
        output.encodeSerializableElement(descriptor, 0, serializer, value.audioQuality)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityRemoved {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var audioQuality: AudioQuality? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // Any index other than 0 raises UnknownFieldException, and DECODE_DONE ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The previous local is passed as the old value, which is null until the
                    // element has been read once.
                    audioQuality = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        audioQuality,
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the element was absent, seen is 0 and 0 and 1 = 0 ≠ 1, so the missing-field exception
        // is raised.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Safe to assert non-null only because the check above guarantees bit 1 was set by a
        // non-nullable decode.
        return SourceEvent.AudioQualityRemoved(audioQuality!!)
    }
}
