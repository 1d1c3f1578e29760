/*
 * Serializes a SourceEvent.Load as a structure whose single required element is the source being
 * loaded, and rebuilds the event from it. The source uses a contextual serializer that falls back
 * to a polymorphic serializer for Source when the serializers module has no contextual entry. In
 * that case the concrete source class must be registered for polymorphic use. Decoding tracks the
 * element in a bit mask and constructs the event only after confirming it was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object LoadSerializer : KSerializer<SourceEvent.Load> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.Load",
        null,
        1,
    ).apply {
        // Required element, so input without a source fails the check in deserialize.
        addElement("source", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Load) {
        val output = encoder.beginStructure(descriptor)
        // The polymorphic fallback lets different Source implementations be written without a
        // contextual entry, provided they are registered polymorphically.
        val serializer = ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray())
        // The non-nullable encode form is used because a Load event always carries a source.
        output.encodeSerializableElement(descriptor, 0, serializer, value.source)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Load {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var source: Source? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // DECODE_DONE ends the loop, and any index other than 0 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Must use the same contextual-plus-polymorphic serializer as serialize, or
                    // the encoded type information would not be read back.
                    source = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                        source,
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If the source element was absent, seen is 0 and 0 and 1 ≠ 1, so the missing-field
        // exception is raised.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The non-null assertion relies on the preceding check, which guarantees a non-nullable
        // decode of the source.
        return SourceEvent.Load(source!!)
    }
}
