/*
 * Converts PlayerEvent.PlaylistTransition to and from a structure holding the from and to sources.
 * The two elements use different serializers. from always goes through polymorphic dispatch on
 * Source, while to first looks for a contextual Source serializer in the format's module and only
 * falls back to polymorphic dispatch. Both elements are required, and decoding checks a two-bit
 * mask before building the event.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for the [PlayerEvent.PlaylistTransition] event.
 */
internal object PlaylistTransitionSerializer : KSerializer<PlayerEvent.PlaylistTransition> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition", null, 2
    ).apply {
        addElement("from", false)
        addElement("to", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaylistTransition) {
        val format = encoder.beginStructure(descriptor)
        // Polymorphic encoding needs the runtime class of from to be registered as a Source
        // subclass in the format's serializers module, or it throws.
        format.encodeSerializableElement(descriptor, 0, PolymorphicSerializer(Source::class, emptyArray()), value.from)
        // A contextual Source serializer registered in the module applies here but not to from
        // above, so the two sources can end up written in different shapes.
        format.encodeSerializableElement(
            descriptor, 1,
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class, emptyArray()), emptyArray()),
            value.to
        )
        format.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaylistTransition {
        val dec = decoder.beginStructure(descriptor)
        var from: Source? = null
        var to: Source? = null
        // Bit 1 marks from and bit 2 marks to.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    from = dec.decodeSerializableElement(descriptor, 0, PolymorphicSerializer(Source::class, emptyArray()), from) as Source
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    to = dec.decodeSerializableElement(
                        descriptor, 1,
                        ContextualSerializer(Source::class, PolymorphicSerializer(Source::class, emptyArray()), emptyArray()),
                        to
                    ) as Source
                    bitMask0 = bitMask0 or 2
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Mask 3 needs both elements. Input with only to gives a mask of 2, and 2 and 3 is 2, so
        // the exception is thrown before the !! below is reached.
        if (3 != bitMask0 and 3) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        return PlayerEvent.PlaylistTransition(from!!, to!!)
    }
}
