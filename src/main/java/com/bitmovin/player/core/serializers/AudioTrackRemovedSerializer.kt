/*
 * Converts SourceEvent.AudioTrackRemoved to and from a structure with a single required element,
 * track, in the same way as the added-track serializer. The track is written through a contextual
 * serializer with no fallback, so the format's serializers module has to supply one for
 * AudioTrack. Decoding rejects input without track through the bit-mask check before the event is
 * built.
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
 * A [KSerializer] implementation for a [SourceEvent.AudioTrackRemoved].
 */
internal object AudioTrackRemovedSerializer : KSerializer<SourceEvent.AudioTrackRemoved> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.AudioTrackRemoved", null, 1
    ).apply {
        addElement("track", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackRemoved) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally because the descriptor marks track as required.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class, null, emptyArray()), value.track)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackRemoved {
        val dec = decoder.beginStructure(descriptor)
        var track: AudioTrack? = null
        // Bit 1 records that track was read.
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
        // The required mask is 1. For input without track the mask is 0, and 0 and 1 is 0, so the
        // exception fires and track!! below only runs once track has been set.
        if (1 != bitMask0 and 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        return SourceEvent.AudioTrackRemoved(track!!)
    }
}
