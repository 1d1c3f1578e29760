// The plugin-generated descriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Writes PlayerEvent.AudioPlaybackQualityChanged as a two-element structure and reads it back.
 * Both qualities are resolved at runtime through the contextual AudioQuality serializer registered
 * in the format's serializers module.
 */
@OptIn(InternalSerializationApi::class)
object AudioPlaybackQualityChangedSerializer :
    KSerializer<PlayerEvent.AudioPlaybackQualityChanged> {
    /**
     * The serial name is the event's fully qualified class name. The element count of 2 must match
     * the addElement calls below, because serialize and deserialize address the elements by
     * indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AudioPlaybackQualityChanged",
        null,
        2
    ).apply {
        // Passing false marks the element as required, so deserialize rejects input that lacks
        // either key, even though the value itself may be null.
        addElement("sourceQuality", false)
        addElement("targetQuality", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlayerEvent.AudioPlaybackQualityChanged
    ) {
        encoder.beginStructure(descriptor).run {
            // ContextualSerializer is given no fallback and no type arguments, so encoding fails
            // if the serializers module has no AudioQuality entry. The nullable variant writes a
            // null quality as an explicit null.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value.sourceQuality
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value.targetQuality
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AudioPlaybackQualityChanged {
        return decoder.beginStructure(descriptor).run {
            // The result of decodeSequentially is ignored, so elements are always read through the
            // index loop and may arrive in any order.
            decodeSequentially()
            // Despite its name this is a bitmask of seen elements: 0x1 for sourceQuality and 0x2
            // for targetQuality.
            var elementCount = 0
            var sourceQuality: AudioQuality? = null
            var targetQuality: AudioQuality? = null
            var shouldBreak = false
            while (!shouldBreak) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldBreak = true

                    0 -> {
                        // The current value is handed to the decoder as the previous value, which
                        // matters only when the same key appears twice.
                        sourceQuality = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(AudioQuality::class, null, emptyArray()),
                            sourceQuality
                        )
                        elementCount = elementCount or 0x1
                    }

                    1 -> {
                        targetQuality = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(AudioQuality::class, null, emptyArray()),
                            targetQuality
                        )
                        elementCount = elementCount or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Infix and binds tighter than !=, so this tests the masked bits. With only
            // sourceQuality read, 0x1 and 0x3 is 0x1, which is not 0x3, so the missing-field error
            // names targetQuality.
            if (0x3 != elementCount and 0x3) {
                throwMissingFieldException(elementCount, 0x3, descriptor)
            }
            // Either quality can still be null here, because an explicit null in the input sets
            // its bit just like a real value.
            PlayerEvent.AudioPlaybackQualityChanged(sourceQuality, targetQuality)
        }
    }
}
