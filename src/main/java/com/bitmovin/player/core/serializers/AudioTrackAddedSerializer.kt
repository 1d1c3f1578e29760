/*
 * Converts SourceEvent.AudioTrackAdded to and from a structure with one required element, track.
 * The AudioTrack serializer is contextual with no fallback, so the format's serializers module
 * must register one for AudioTrack, or encoding and decoding of the track fail. Decoding records
 * the element in a bit mask and throws a missing-field exception when track is absent.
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
 * A [KSerializer] implementation for a [SourceEvent.AudioTrackAdded].
 */
internal object AudioTrackAddedSerializer : KSerializer<SourceEvent.AudioTrackAdded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded", null, 1
    ).apply {
        addElement("track", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackAdded) {
        val output = encoder.beginStructure(descriptor)
        // Uses a non-null encode, so the element is always written, matching its required status
        // in the descriptor.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.track)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackAdded {
        val dec = decoder.beginStructure(descriptor)
        var track: AudioTrack? = null
        // Bit 1 is set once track has been decoded.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    track = dec.decodeSerializableElement(
                        descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), track
                    ) as AudioTrack
                    bitMask0 = bitMask0 or 1
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // The required mask is 1. Input without track leaves the mask at 0, and 0 and 1 is 0, so
        // the exception is thrown before the track!! below can be reached.
        if (1 != bitMask0 and 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return SourceEvent.AudioTrackAdded(track!!)
    }
}
