/*
 * Converts SourceEvent.MetadataParsed to and from a two-element structure. Index 0 is metadata,
 * resolved through a contextual serializer with no fallback, and index 1 is type, a plain string.
 * Both elements are required and non-null. deserialize reads them in whatever order the decoder
 * yields, tracks them as bits 1 and 2 of seenFlags, and throws a missing-field exception before
 * construction if either is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MetadataParsedSerializer : KSerializer<SourceEvent.MetadataParsed> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.MetadataParsed", null, 2).apply {
            addElement("metadata", false)
            addElement("type", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.MetadataParsed) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class, null, emptyArray()), value.metadata)
        // type is written as a primitive string element, so no nested serializer is involved.
        output.encodeStringElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.MetadataParsed {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        // These are declared in the reverse of descriptor order; only the index in each when
        // branch decides which value lands where.
        var type: String? = null
        var metadata: Metadata? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    metadata = input.decodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class, null, emptyArray()), metadata)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    // decodeStringElement returns a non-null String, so type is set once index 1
                    // has been seen.
                    type = input.decodeStringElement(descriptor, 1)
                    seenFlags = seenFlags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, input carrying only type gives seenFlags 2; 2 and 3 is 2, not 3, so the
        // exception reports metadata as missing.
        if (3 != (seenFlags and 3)) {
            throwMissingFieldException(seenFlags, 3, descriptor)
        }
        // The constructor takes metadata first and type second, the same order as the descriptor.
        return SourceEvent.MetadataParsed(metadata!!, type!!)
    }
}
