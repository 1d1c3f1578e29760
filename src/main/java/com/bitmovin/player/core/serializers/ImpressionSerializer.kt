/*
 * Encodes an Impression player event as a structure with a single required data element, and
 * decodes it back, failing when that element is absent. Element 0 is the ImpressionData, written
 * and read through a contextual serializer that the serializers module has to provide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent.Impression
import com.bitmovin.player.api.event.data.ImpressionData
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ImpressionSerializer : KSerializer<Impression> {

    /**
     * The serial name is the discriminator used for this event under polymorphic registration. The
     * element count of 1 matches the one element added.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.Impression",
            null,
            1,
        ).apply {
            addElement("data", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: Impression) {
        encoder.encodeStructure(descriptor) {
            // No fallback is given to ContextualSerializer, so serializing without a contextual
            // ImpressionData registration throws.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(ImpressionData::class, null, emptyArray()),
                value.data,
            )
        }
    }

    override fun deserialize(decoder: Decoder): Impression {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedData: ImpressionData? = null
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    decodedData = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(ImpressionData::class, null, emptyArray()),
                        decodedData,
                    )
                    // Bit 1 marks data as read, and the required mask is also 1.
                    seenFields = seenFields or 1
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For an empty structure seenFields stays 0, and 0 and 1 is 0, so a missing data field is
        // reported instead of an event being built.
        if ((seenFields and 1) != 1) {
            throwMissingFieldException(seenFields, 1, descriptor)
        }

        // decodedData is always set when the check above passes.
        return Impression(
            decodedData!!,
        )
    }
}
