/*
 * Converts SourceEvent.AudioTrackChanged to and from a structure holding sourceAudio and
 * targetAudio, both AudioTrack values that may be null. Each goes through a contextual serializer
 * with no fallback, so the format's serializers module must provide one for AudioTrack. Both
 * elements are declared required, so decoding demands that each key appear even when its value is
 * null, and it checks this with a two-bit mask before building the event.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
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
 * A [KSerializer] implementation for a [SourceEvent.AudioTrackChanged].
 */
internal object AudioTrackChangedSerializer : KSerializer<SourceEvent.AudioTrackChanged> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged", null, 2
    ).apply {
        // Neither element is optional, so a null track is still written and must still be present
        // when read back.
        addElement("sourceAudio", false)
        addElement("targetAudio", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackChanged) {
        val output = encoder.beginStructure(descriptor)
        // A nullable encode writes a null value instead of omitting the element, so the element is
        // present again when decoding checks for it.
        output.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.sourceAudio)
        output.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.targetAudio)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackChanged {
        val dec = decoder.beginStructure(descriptor)
        var sourceAudio: AudioTrack? = null
        var targetAudio: AudioTrack? = null
        // Bit 1 marks sourceAudio and bit 2 marks targetAudio.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    sourceAudio = dec.decodeNullableSerializableElement(
                        descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), sourceAudio
                    ) as AudioTrack?
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    targetAudio = dec.decodeNullableSerializableElement(
                        descriptor, 1, ContextualSerializer(AudioTrack::class, null, emptyArray()), targetAudio
                    ) as AudioTrack?
                    bitMask0 = bitMask0 or 2
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Mask 3 needs both bits. Input holding only sourceAudio gives a mask of 1, and 1 and 3 is
        // 1, not 3, so the missing-field exception is thrown.
        if (3 != bitMask0 and 3) {
            throwMissingFieldException(bitMask0, 3, descriptor)
        }
        // No !! is needed here because both event properties accept null.
        return SourceEvent.AudioTrackChanged(sourceAudio, targetAudio)
    }
}
