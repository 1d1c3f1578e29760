/*
 * Converts an AudioChanged source event to and from a structure holding the previous audio track
 * at index 0 and the new one at index 1. Both tracks may be null, yet neither element is optional.
 * serialize always writes both, and deserialize demands both keys, recording each index it reads
 * in a bit mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioChanged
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
internal object AudioChangedSerializer : KSerializer<AudioChanged> {

    /**
     * elementsCount 2 must match the two addElement calls. The element names are the keys that a
     * format such as Json writes.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.AudioChanged",
            null,
            2,
        ).apply {
            addElement("sourceAudio", isOptional = false)
            addElement("targetAudio", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AudioChanged) {
        encoder.encodeStructure(descriptor) {
            // A null track is still written as an explicit null, so the element stays present for
            // the required-field check on decode.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AudioTrack::class, null, emptyArray()),
                value.sourceAudio,
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(AudioTrack::class, null, emptyArray()),
                value.targetAudio,
            )
        }
    }

    override fun deserialize(decoder: Decoder): AudioChanged {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedSource: AudioTrack? = null
        var decodedTarget: AudioTrack? = null
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // Any non-null track is decoded by a contextual AudioTrack serializer with no
                    // fallback, so the module must register one or decoding fails.
                    decodedSource = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
                        decodedSource,
                    )
                    seenFields = seenFields or 1
                }

                1 -> {
                    decodedTarget = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(AudioTrack::class, null, emptyArray()),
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
        // Example: input with sourceAudio set to null but no targetAudio key sets only bit 1,
        // giving 1 rather than 3, so the missing targetAudio is reported. Input with both keys set
        // to null passes, and both tracks are null.
        if ((seenFields and 3) != 3) {
            throwMissingFieldException(seenFields, 3, descriptor)
        }

        // Null tracks are passed straight to the constructor; no default replaces them.
        return AudioChanged(
            decodedSource,
            decodedTarget,
        )
    }
}
