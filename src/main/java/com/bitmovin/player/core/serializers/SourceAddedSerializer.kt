/*
 * Serializes a SourceAdded player event as the added source at index 0 followed by its integer
 * index at index 1, and rebuilds the event from the same two elements. Both elements are required.
 * deserialize records each index it reads in a bit mask and rejects input missing either one
 * before calling the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent.SourceAdded
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SourceAddedSerializer : KSerializer<SourceAdded> {

    /**
     * Element names here are the keys written by formats such as Json. The count of 2 must equal
     * the number of elements added.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.SourceAdded",
            null,
            2,
        ).apply {
            addElement("source", isOptional = false)
            addElement("index", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SourceAdded) {
        encoder.encodeStructure(descriptor) {
            // A contextual Source serializer in the module wins. Without one, the polymorphic
            // Source serializer is used, which writes the concrete Source type along with a type
            // discriminator.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                value.source,
            )
            encodeIntElement(descriptor, 1, value.index)
        }
    }

    override fun deserialize(decoder: Decoder): SourceAdded {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedSource: Source? = null
        // decodedIndex starts at 0, but the mask check ensures a decoded value replaces it.
        var decodedIndex = 0
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    decodedSource = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                        decodedSource,
                    )
                    seenFields = seenFields or 1
                }

                1 -> {
                    decodedIndex = composite.decodeIntElement(descriptor, 1)
                    // Bit 1 marks source and bit 2 marks index, giving 3 when both were read.
                    seenFields = seenFields or 2
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: a source without its index yields seenFields 1, and 1 and 3 is 1, so the
        // missing index is reported instead of defaulting to 0.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        return SourceAdded(
            decodedSource!!,
            decodedIndex,
        )
    }
}
