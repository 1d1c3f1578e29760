/*
 * Converts PlayerEvent.SourceRemoved to and from a structure with two required elements: source at
 * index 0, wrapped in a ContextualSerializerRef, and the Int index at index 1. serialize writes
 * both unconditionally. deserialize accepts them in any order and records each arrival in a
 * bitmask. It throws a missing-field error unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import builtins.GeneratedDescriptor
import checks.FieldChecks
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import factories.DescriptorFactory
import go.ContextualSerializerRef
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object SourceRemovedSerializer : KSerializer<PlayerEvent.SourceRemoved> {
    @Suppress("MagicNumber")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.event.PlayerEvent.SourceRemoved",
        null,
        2,
        "source",
        false,
    ).apply {
        addElement("index", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceRemoved) {
        val composite = encoder.beginStructure(descriptor)
        val serializer = SerializerRef(
            Source::class,
            ContextualSerializerRef(Source::class, arrayOf<Annotation>()),
            arrayOf<KSerializer<*>>(),
        )
        composite.encodeSerializableElement(descriptor, 0, serializer, value.source)
        composite.encodeIntElement(descriptor, 1, value.index)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceRemoved {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var source: Source? = null
        var reading = true
        // This local holds the decoded index element, which is why the loop names the decoder's
        // element number elementIndex; 0 is only a placeholder until element 1 is read.
        var index = 0
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    source = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        SerializerRef(
                            Source::class,
                            ContextualSerializerRef(Source::class, arrayOf<Annotation>()),
                            arrayOf<KSerializer<*>>(),
                        ),
                        source,
                    ) as Source?
                    seenFields = seenFields or 1
                }

                1 -> {
                    index = composite.decodeIntElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Mask 3 requires both elements. Example: with only source present, seenFields = 1, and 1
        // and 3 = 1, not 3, so the missing index is reported even though the placeholder 0 would
        // look like a valid value.
        if (3 != (seenFields and 3)) {
            FieldChecks.throwMissingField(seenFields, 3, descriptor)
        }
        // source!! is reached only after bit 0 was confirmed.
        return PlayerEvent.SourceRemoved(source!!, index)
    }
}
