// The plugin-generated descriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Round-trips SourceEvent.AudioQualitiesChanged as a structure of two required lists. Each list
 * item is written and read by the AudioQuality serializer found contextually in the serializers
 * module.
 */
@OptIn(InternalSerializationApi::class)
object AudioQualitiesChangedSerializer : KSerializer<SourceEvent.AudioQualitiesChanged> {
    /**
     * The descriptor has two elements, and indices 0 and 1 here are the same ones that serialize
     * and deserialize use for the old and new lists.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioQualitiesChanged",
        null,
        2
    ).apply {
        // Both elements are required (false), so deserialize reports a missing field when either
        // list key is absent. An empty list must therefore still be present in the input.
        addElement("oldAudioQualities", false)
        addElement("newAudioQualities", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: SourceEvent.AudioQualitiesChanged
    ) {
        encoder.beginStructure(descriptor).run {
            // Lists go through the non-nullable element API. An empty list is written as an empty
            // collection, and encoding fails if no AudioQuality serializer is registered in the
            // module.
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(ContextualSerializer(AudioQuality::class, null, emptyArray())),
                value.oldAudioQualities
            )
            encodeSerializableElement(
                descriptor,
                1,
                ListSerializer(ContextualSerializer(AudioQuality::class, null, emptyArray())),
                value.newAudioQualities
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualitiesChanged {
        return decoder.beginStructure(descriptor).run {
            // The answer from decodeSequentially is discarded, so decoding always goes through the
            // index loop below.
            decodeSequentially()
            // This is a bitmask of decoded elements rather than a count: bit 0x1 for the old list
            // and 0x2 for the new one.
            var elementCount = 0
            var oldAudioQualities: List<AudioQuality>? = null
            var newAudioQualities: List<AudioQuality>? = null
            var shouldBreak = false
            while (!shouldBreak) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldBreak = true

                    0 -> {
                        // The list decoded so far, or null the first time, is passed as the
                        // previous value in case the key repeats.
                        oldAudioQualities = decodeSerializableElement(
                            descriptor,
                            0,
                            ListSerializer(ContextualSerializer(AudioQuality::class, null, emptyArray())),
                            oldAudioQualities
                        )
                        elementCount = elementCount or 0x1
                    }

                    1 -> {
                        newAudioQualities = decodeSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(ContextualSerializer(AudioQuality::class, null, emptyArray())),
                            newAudioQualities
                        )
                        elementCount = elementCount or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // This compares 0x3 with elementCount and 0x3, because infix and binds tighter than
            // !=. Input holding only newAudioQualities gives 0x2, so the call throws for
            // oldAudioQualities.
            if (0x3 != elementCount and 0x3) {
                throwMissingFieldException(elementCount, 0x3, descriptor)
            }
            // Reaching this point means both bits were set, so the loop assigned both lists and
            // the casts only drop the nullable type.
            SourceEvent.AudioQualitiesChanged(
                oldAudioQualities as List<AudioQuality>,
                newAudioQualities as List<AudioQuality>
            )
        }
    }
}
