/*
 * Converts SourceEvent.Loaded to and from a structure with a single required element, source at
 * index 0, which passes through a ContextualSerializerRef wrapper in both directions. serialize
 * always writes the element. deserialize loops over the indices the decoder reports and throws
 * UnknownFieldException for any index other than 0. It fails through FieldChecks.throwMissingField
 * when source never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import builtins.GeneratedDescriptor
import checks.FieldChecks
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import factories.DescriptorFactory
import go.ContextualSerializerRef
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object SourceEventLoadedSerializer : KSerializer<SourceEvent.Loaded> {
    @Suppress("MagicNumber")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.event.SourceEvent.Loaded",
        null,
        1,
        "source",
        false,
    )

    override fun serialize(encoder: Encoder, value: SourceEvent.Loaded) {
        val composite = encoder.beginStructure(descriptor)
        val serializer = SerializerRef(
            Source::class,
            ContextualSerializerRef(Source::class, arrayOf<Annotation>()),
            arrayOf<KSerializer<*>>(),
        )
        // source has no default, so it is written unconditionally.
        composite.encodeSerializableElement(descriptor, 0, serializer, value.source)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.Loaded {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var source: Source? = null
        var reading = true
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    // A repeated source element is decoded with the earlier value passed in, and
                    // the later result replaces it.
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

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: an empty structure leaves seenFields = 0, and 0 and 1 = 0, so the missing
        // source is reported instead of an event being built.
        if (1 != (seenFields and 1)) {
            FieldChecks.throwMissingField(seenFields, 1, descriptor)
        }
        // source!! holds because the check above throws whenever bit 0 is unset.
        return SourceEvent.Loaded(source!!)
    }
}
