/*
 * Serializes an AudioAdded source event as a two-element structure: the audio track at index 0 and
 * the time as a double at index 1. Both elements are required. deserialize records the indices it
 * has read in a bit mask and rejects input that lacks either one before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioAdded
import com.bitmovin.player.api.media.audio.AudioTrack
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
internal object AudioAddedSerializer : KSerializer<AudioAdded> {

    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioAdded",
            null,
            2,
        ).apply {
            addElement("track", isOptional = false)
            addElement("time", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AudioAdded) {
        encoder.encodeStructure(descriptor) {
            // The fallback is null, so the module in use must register a contextual AudioTrack
            // serializer, or encoding fails.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class, null, emptyArray()),
                value.track,
            )
            encodeDoubleElement(descriptor, 1, value.time)
        }
    }

    override fun deserialize(decoder: Decoder): AudioAdded {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedTrack: AudioTrack? = null
        var decodedTime = 0.0
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    decodedTrack = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        decodedTrack,
                    )
                    // Bit 1 marks track and bit 2 marks time; together they form the required mask
                    // 3.
                    seenFields = seenFields or 1
                }

                1 -> {
                    decodedTime = composite.decodeDoubleElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only time gives seenFields 2, and 2 and 3 is 2, not 3, so a
        // missing-field exception naming track is thrown. Input with both elements gives 3 and
        // passes.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // Passing the mask check means index 0 was read, so decodedTrack holds a decoded value.
        // The 0.0 start value of decodedTime has also been overwritten by then.
        return AudioAdded(
            decodedTrack!!,
            decodedTime,
        )
    }
}
