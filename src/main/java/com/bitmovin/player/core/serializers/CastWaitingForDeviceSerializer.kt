/*
 * Serializes a PlayerEvent.CastWaitingForDevice as a structure holding one required element, the
 * cast payload, and rebuilds the event from it. The payload goes through a contextual serializer
 * with no fallback, so the format's serializers module must register CastPayload. Decoding reads
 * elements in a loop, uses a bit mask to confirm the payload arrived, and only then builds the
 * event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CastWaitingForDeviceSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice",
        null,
        1,
    ).apply {
        // Required element, so decoding raises a missing-field error when the payload is absent.
        addElement("castPayload", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        val output = encoder.beginStructure(descriptor)
        // Without a fallback, encoding fails unless the serializers module has a CastPayload
        // entry.
        val serializer = ContextualSerializer(CastPayload::class, null, emptyArray())
        // The non-nullable encode form matches a payload that is always present on the event.
        output.encodeSerializableElement(descriptor, 0, serializer, value.castPayload)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var castPayload: CastPayload? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // DECODE_DONE ends the loop, and any index other than 0 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The prior local is passed as the previous value for formats that merge
                    // repeated elements.
                    castPayload = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(CastPayload::class, null, emptyArray()),
                        castPayload,
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // When the payload never appeared, seen is 0, so 0 and 1 ≠ 1 and the exception is raised
        // before the assertion below.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The assertion depends on the required-field check, which ensures the payload was decoded
        // non-null.
        return PlayerEvent.CastWaitingForDevice(castPayload!!)
    }
}
