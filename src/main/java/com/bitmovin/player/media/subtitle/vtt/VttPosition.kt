/*
 * Models the position setting as Auto or a float. The companion returns a dedicated serializer, so
 * callers never see the sealed hierarchy in the output, only a number or the string auto.
 */
package com.bitmovin.player.media.subtitle.vtt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.floatOrNull

/**
 * The WebVTT `position` cue setting: `auto`, or a percentage of the viewport.
 */
sealed class VttPosition {
    object Auto : VttPosition()

    data class PositionValue(@JvmField val value: Float) : VttPosition()

    companion object {
        fun serializer(): KSerializer<VttPosition> = VttPositionValueSerializer
    }
}

/**
 * Writes a [VttPosition.PositionValue] as its number and [VttPosition.Auto] as "auto"; reads
 * either back.
 */
private object VttPositionValueSerializer : KSerializer<VttPosition> {
    /**
     * The descriptor is declared as STRING, yet a PositionValue is written with encodeFloat, so
     * JSON output holds a plain number there.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.bitmovin.player.media.subtitle.vtt.VttPosition", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: VttPosition) {
        when (value) {
            is VttPosition.PositionValue -> encoder.encodeFloat(value.value)
            VttPosition.Auto -> encoder.encodeString("auto")
        }
    }

    override fun deserialize(decoder: Decoder): VttPosition {
        // With JSON, the element is read as a primitive whether it was written as a number or a
        // string, and floatOrNull parses its content. A JSON object or array at this spot fails
        // the cast.
        val number = if (decoder is JsonDecoder) {
            (decoder.decodeJsonElement() as JsonPrimitive).floatOrNull
        } else {
            // Non-JSON decoders supply text. For example, "30" parses to 30.0.
            decoder.decodeString().toFloatOrNull()
        }
        // For example, PositionValue(30f) round-trips as 30.0, while "auto" or any non-numeric
        // text comes back as Auto.
        return number?.let(VttPosition::PositionValue) ?: VttPosition.Auto
    }
}
