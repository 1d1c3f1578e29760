/*
 * Reads and writes an AudioDownloadQualityChanged event as two nullable AudioQuality elements: the
 * old quality at index 0 and the new one at index 1. serialize writes both unconditionally.
 * deserialize collects them in whatever order the decoder reports, sets a bit per element and
 * fails unless both were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioDownloadQualityChangedSerializer : KSerializer<AudioDownloadQualityChanged> {

    /**
     * Both elements are marked required, so decoding enforces their presence, not their value.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged",
            null,
            2,
        ).apply {
            addElement("sourceQuality", isOptional = false)
            addElement("targetQuality", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AudioDownloadQualityChanged) {
        encoder.encodeStructure(descriptor) {
            // Each quality is written even when null, so the field is always present for the
            // required-field check.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value.sourceQuality,
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioQuality::class, null, emptyArray()),
                value.targetQuality,
            )
        }
    }

    override fun deserialize(decoder: Decoder): AudioDownloadQualityChanged {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedSource: AudioQuality? = null
        var decodedTarget: AudioQuality? = null
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // A non-null quality is decoded by the AudioQuality serializer registered
                    // contextually in the module. No fallback is given, so a missing registration
                    // makes decoding fail.
                    decodedSource = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        decodedSource,
                    )
                    seenFields = seenFields or 1
                }

                1 -> {
                    // Index 1 may arrive before index 0; the when dispatch handles either order.
                    decodedTarget = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(AudioQuality::class, null, emptyArray()),
                        decodedTarget,
                    )
                    seenFields = seenFields or 2
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seenFields holds bit 1 for sourceQuality and bit 2 for targetQuality. For example,
        // reading only targetQuality gives 2, so a missing sourceQuality is reported, while
        // reading both gives 3.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // Positional arguments follow the descriptor order: source quality first, then target.
        return AudioDownloadQualityChanged(
            decodedSource,
            decodedTarget,
        )
    }
}
