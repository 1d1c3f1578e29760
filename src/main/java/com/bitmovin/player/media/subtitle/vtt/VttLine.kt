/*
 * Models the line setting as either Auto or a float. A hand-written serializer, returned by the
 * companion, writes it as a bare number or as the string auto.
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
 * The WebVTT `line` cue setting: `auto`, or a line number or percentage.
 */
sealed class VttLine {
    object Auto : VttLine()

    data class LineValue(@JvmField val value: Float) : VttLine()

    companion object {
        fun serializer(): KSerializer<VttLine> = VttLineValueSerializer
    }
}

/**
 * Writes a [VttLine.LineValue] as its number and [VttLine.Auto] as "auto"; reads either back.
 */
private object VttLineValueSerializer : KSerializer<VttLine> {
    /**
     * The descriptor declares STRING, but a LineValue goes out through encodeFloat, so a JSON
     * encoder writes it as a JSON number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.bitmovin.player.media.subtitle.vtt.VttLine", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: VttLine) {
        when (value) {
            is VttLine.LineValue -> encoder.encodeFloat(value.value)
            VttLine.Auto -> encoder.encodeString("auto")
        }
    }

    override fun deserialize(decoder: Decoder): VttLine {
        // A JSON decoder hands over the raw primitive, so a number and a quoted string both reach
        // floatOrNull. An object or array fails the cast and throws.
        val number = if (decoder is JsonDecoder) {
            (decoder.decodeJsonElement() as JsonPrimitive).floatOrNull
        } else {
            // Other formats read the element as text. For example, "50" gives 50.0 and "auto"
            // gives null.
            decoder.decodeString().toFloatOrNull()
        }
        // Any value that is not a number becomes Auto. For example, "-1" gives LineValue(-1.0) and
        // "middle" gives Auto.
        return number?.let(VttLine::LineValue) ?: VttLine.Auto
    }
}
