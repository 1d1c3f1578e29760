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
import io.ValueWriter
import kotlinx.serialization.UnknownFieldException

/**
 * Serializes PlayerEvent.SourceRemoved with two required elements: "source" at index 0 and "index"
 * at index 1.
 */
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

    override fun serialize(encoder: ValueWriter, value: PlayerEvent.SourceRemoved) {
        val composite = encoder.beginField(descriptor)
        val serializer = SerializerRef(
            Source::class,
            ContextualSerializerRef(Source::class, arrayOf<Annotation>()),
            arrayOf<KSerializer<*>>(),
        )
        composite.writeElement(descriptor, 0, serializer, value.source)
        // writeInt takes the element index first and the descriptor last, unlike writeDouble and
        // writeElement.
        composite.writeInt(1, value.index, descriptor)
        composite.endField(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceRemoved {
        val composite = decoder.beginField(descriptor)
        composite.readsSequentially()
        var source: Source? = null
        var reading = true
        var index = 0
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            // The element index is named elementIndex so it does not shadow the "index" field
            // being decoded.
            when (val elementIndex = composite.readElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    source = composite.readElement(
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
                    index = composite.readInt(descriptor, 1)
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endField(descriptor)
        // Both bits 0 and 1 must be set. Without this check, a missing "index" would quietly stay
        // 0.
        if (3 != (seenFields and 3)) {
            FieldChecks.throwMissingField(seenFields, 3, descriptor)
        }
        return PlayerEvent.SourceRemoved(source!!, index)
    }
}
