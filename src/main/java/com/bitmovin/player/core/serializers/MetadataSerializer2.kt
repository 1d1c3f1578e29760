/*
 * Converts PlayerEvent.Metadata to and from a structure with two required elements. The first is
 * metadata, written through a contextual serializer with no fallback, and the second is type,
 * written as a plain string. The format's serializers module must therefore register a serializer
 * for Metadata. Decoding accepts the two elements in any order, marks each in a bit mask and
 * throws a missing-field exception unless both were read, which lets the final constructor call
 * use !! on both.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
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

/**
 * A [KSerializer] implementation for a [PlayerEvent.Metadata].
 */
internal object MetadataSerializer2 : KSerializer<PlayerEvent.Metadata> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Metadata", null, 2
    ).apply {
        addElement("metadata", false)
        addElement("type", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Metadata) {
        val output = encoder.beginStructure(descriptor)
        // No fallback serializer is given, so encoding fails unless the module supplies one for
        // Metadata.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class, null, emptyArray()), value.metadata)
        output.encodeStringElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Metadata {
        val dec = decoder.beginStructure(descriptor)
        var metadata: Metadata? = null
        var type: String? = null
        // Bit 1 marks metadata and bit 2 marks type.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    metadata = dec.decodeSerializableElement(
                        descriptor, 0, ContextualSerializer(Metadata::class, null, emptyArray()), metadata
                    ) as Metadata
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    type = dec.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Mask 3 requires both elements. Input with only type gives a mask of 2, and 2 and 3 is 2,
        // not 3, so the exception is thrown.
        if (3 != bitMask0 and 3) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        return PlayerEvent.Metadata(metadata!!, type!!)
    }
}
