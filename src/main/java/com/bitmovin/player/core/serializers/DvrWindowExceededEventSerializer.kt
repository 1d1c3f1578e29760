/*
 * Serializes the fieldless DvrWindowExceeded event for kotlinx.serialization in the plugin's
 * generated shape. The suppressions let it build the internal PluginGeneratedSerialDescriptor.
 * Encoding writes an empty structure. Decoding accepts only an empty structure and returns a fresh
 * event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PlayerEvent.DvrWindowExceeded, an event without fields: it is written as an empty structure.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DvrWindowExceededEventSerializer : KSerializer<PlayerEvent.DvrWindowExceeded> {
    // Zero elements, so the encoded form is an empty structure.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.DvrWindowExceeded",
        null,
        0,
    )

    override fun serialize(encoder: Encoder, value: PlayerEvent.DvrWindowExceeded) {
        // Opening and closing the structure at once gives {} in JSON.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.DvrWindowExceeded {
        // For the class-kind descriptor, beginStructure expects an object, so a JSON value that is
        // not an object fails here.
        val input = decoder.beginStructure(descriptor)
        // The result is ignored; the loop below only accepts the end marker.
        input.decodeSequentially()
        var reading = true
        while (reading) {
            // The first index read must be DECODE_DONE, so {} is the only JSON input accepted.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // Any element index at all is unexpected because the descriptor has zero elements.
                else -> throw UnknownFieldException(index)
            }
        }
        // Called after DECODE_DONE so the decoder consumes the end of the structure.
        input.endStructure(descriptor)
        // Each decode creates a new event; nothing from the input is carried over.
        return PlayerEvent.DvrWindowExceeded()
    }
}
