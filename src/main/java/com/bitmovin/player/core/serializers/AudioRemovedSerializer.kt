/*
 * Converts SourceEvent.AudioRemoved to and from a structure with two required elements, track at
 * index 0 and time at index 1. serialize always writes both. deserialize accepts them in any order
 * and records each arrival in a bitmask. It refuses to build the event unless both were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import builtins.GeneratedDescriptor
import checks.FieldChecks
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import factories.DescriptorFactory
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved> {
    @Suppress("MagicNumber")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.event.SourceEvent.AudioRemoved",
        null,
        2,
        "track",
        false,
    ).apply {
        addElement("time", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioRemoved) {
        val composite = encoder.beginStructure(descriptor)
        val serializer = SerializerRef(AudioTrack::class, null, arrayOf<KSerializer<*>>())
        // Both elements are written unconditionally, since neither has a default to fall back on.
        composite.encodeSerializableElement(descriptor, 0, serializer, value.track)
        composite.encodeDoubleElement(descriptor, 1, value.time)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioRemoved {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // 0.0 is only a placeholder; the mask check below rejects input in which time never
        // arrived.
        var time = 0.0
        var track: AudioTrack? = null
        var reading = true
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    track = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        SerializerRef(AudioTrack::class, null, arrayOf<KSerializer<*>>()),
                        track,
                    ) as AudioTrack?
                    seenFields = seenFields or 1
                }

                1 -> {
                    time = composite.decodeDoubleElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Mask 3 requires bits 0 and 1. Example: input with only time gives seenFields = 2, and 2
        // and 3 = 2, which differs from 3, so the missing track is reported.
        if (3 != (seenFields and 3)) {
            FieldChecks.throwMissingField(seenFields, 3, descriptor)
        }
        // track!! is reached only after bit 0 was confirmed, so it is non-null here.
        return SourceEvent.AudioRemoved(track!!, time)
    }
}
