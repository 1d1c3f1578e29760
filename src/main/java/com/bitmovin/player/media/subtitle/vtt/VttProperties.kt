/*
 * Holds the full placement of one WebVTT cue and serializes it as a structure of eight named
 * elements through a hand-written serializer. The enums travel as their WebVTT keywords, while
 * line and position go through their own serializers so that each can be a number or auto. Reading
 * starts from defaults and overwrites only the elements that are present, so a partial input still
 * yields a complete value.
 */
package com.bitmovin.player.media.subtitle.vtt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The WebVTT placement of a cue: writing direction, line and its alignment, whether the line is
 * a line number ([snapToLines]), size in percent of the viewport, text alignment, and position
 * and its alignment.
 */
data class VttProperties(
    @JvmField val vertical: VttVertical,
    @JvmField val line: VttLine,
    @JvmField val lineAlign: VttLineAlign,
    @JvmField val snapToLines: Boolean,
    @JvmField val size: Float,
    @JvmField val align: VttAlign,
    @JvmField val position: VttPosition,
    @JvmField val positionAlign: VttPositionAlign,
) {
    companion object {
        fun serializer(): KSerializer<VttProperties> = VttPropertiesSerializer
    }
}

/**
 * Writes the eight settings by name; the enums as their WebVTT text, line and position as a
 * number or "auto".
 */
private object VttPropertiesSerializer : KSerializer<VttProperties> {
    /**
     * Element indexes follow declaration order, from 0 for vertical through 7 for positionAlign.
     * serialize and deserialize use the same numbers, so adding or reordering an element means
     * changing all three places together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.media.subtitle.vtt.VttProperties") {
            element<String>("vertical")
            // Reusing the nested serializer's descriptor keeps the schema in step with how line is
            // actually encoded. The same holds for position at index 6.
            element("line", VttLine.serializer().descriptor)
            element<String>("lineAlign")
            element<Boolean>("snapToLines")
            element<Float>("size")
            element<String>("align")
            element("position", VttPosition.serializer().descriptor)
            element<String>("positionAlign")
        }

    override fun serialize(encoder: Encoder, value: VttProperties) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.vertical.value)
            encodeSerializableElement(descriptor, 1, VttLine.serializer(), value.line)
            encodeStringElement(descriptor, 2, value.lineAlign.value)
            encodeBooleanElement(descriptor, 3, value.snapToLines)
            encodeFloatElement(descriptor, 4, value.size)
            encodeStringElement(descriptor, 5, value.align.value)
            encodeSerializableElement(descriptor, 6, VttPosition.serializer(), value.position)
            encodeStringElement(descriptor, 7, value.positionAlign.value)
        }
    }

    override fun deserialize(decoder: Decoder): VttProperties = decoder.decodeStructure(descriptor) {
        // These are the results for elements missing from the input: vertical Unset, auto line and
        // position, line aligned to start, no line snapping, size 100, centred text and auto
        // position alignment. For example, input holding only size 50 yields all of these with
        // size 50.0.
        var vertical = VttVertical.Unset
        var line: VttLine = VttLine.Auto
        var lineAlign = VttLineAlign.Start
        var snapToLines = false
        var size = 100f
        var align = VttAlign.Center
        var position: VttPosition = VttPosition.Auto
        var positionAlign = VttPositionAlign.Auto
        // Elements may arrive in any order and any of them may be absent. The loop ends only at
        // DECODE_DONE, and a repeated element overwrites the earlier value.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // first throws NoSuchElementException when no entry carries the keyword. An
                // unknown keyword such as "up" therefore fails the whole decode instead of keeping
                // the default; indexes 2, 5 and 7 behave the same way.
                0 -> decodeStringElement(descriptor, 0).let { text -> vertical = VttVertical.entries.first { it.value == text } }
                1 -> line = decodeSerializableElement(descriptor, 1, VttLine.serializer())
                2 -> decodeStringElement(descriptor, 2).let { text -> lineAlign = VttLineAlign.entries.first { it.value == text } }
                3 -> snapToLines = decodeBooleanElement(descriptor, 3)
                4 -> size = decodeFloatElement(descriptor, 4)
                5 -> decodeStringElement(descriptor, 5).let { text -> align = VttAlign.entries.first { it.value == text } }
                6 -> position = decodeSerializableElement(descriptor, 6, VttPosition.serializer())
                7 -> decodeStringElement(descriptor, 7).let { text -> positionAlign = VttPositionAlign.entries.first { it.value == text } }
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        // Built only after the loop, so every field holds either its decoded value or its default.
        VttProperties(vertical, line, lineAlign, snapToLines, size, align, position, positionAlign)
    }
}
