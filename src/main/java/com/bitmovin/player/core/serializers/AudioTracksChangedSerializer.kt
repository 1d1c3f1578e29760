/*
 * Converts SourceEvent.AudioTracksChanged to and from a two-element structure that holds the old
 * and new audio track lists. Each list goes through ListSerializer over a ContextualSerializer for
 * AudioTrack that has no fallback, so the format must register a contextual AudioTrack serializer
 * or both directions fail. deserialize collects the elements in decoder order, marks each in
 * seenFlags, and builds the event only once both are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioTracksChangedSerializer : KSerializer<SourceEvent.AudioTracksChanged> {
    /**
     * Index 0 is oldAudioTracks and index 1 is newAudioTracks, matching bits 1 and 2 in
     * deserialize; both are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged", null, 2).apply {
            addElement("oldAudioTracks", false)
            addElement("newAudioTracks", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        val output = encoder.beginStructure(descriptor)
        // Each list is encoded as non-null, and each track inside it is resolved through the
        // format's contextual serializers at write time.
        val listSerializer = ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray()))
        output.encodeSerializableElement(descriptor, 0, listSerializer, value.oldAudioTracks)
        // Built inline but equivalent to listSerializer above; both lists must use the same
        // serializer shape so that deserialize can read them back alike.
        output.encodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), value.newAudioTracks)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        // These stay null until their element is decoded; the flag check below guarantees both are
        // set before the !! unwraps.
        var oldAudioTracks: List<AudioTrack>? = null
        var newAudioTracks: List<AudioTrack>? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    val listSerializer = ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray()))
                    // The current value is passed as the previous value for this index; it is null
                    // on first sight.
                    oldAudioTracks = input.decodeSerializableElement(descriptor, 0, listSerializer, oldAudioTracks)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    newAudioTracks = input.decodeSerializableElement(descriptor, 1, ListSerializer(ContextualSerializer(AudioTrack::class, null, emptyArray())), newAudioTracks)
                    seenFlags = seenFlags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Mask 3 covers bits 0 and 1. For example, if only newAudioTracks arrived, seenFlags is 2,
        // 2 and 3 is 2, and the exception names oldAudioTracks as missing.
        if (3 != (seenFlags and 3)) {
            throwMissingFieldException(seenFlags, 3, descriptor)
        }
        // Both flags were confirmed, and the list serializer is non-null, so each variable holds a
        // decoded list here.
        return SourceEvent.AudioTracksChanged(oldAudioTracks!!, newAudioTracks!!)
    }
}
