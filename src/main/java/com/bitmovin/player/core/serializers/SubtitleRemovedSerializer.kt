/*
 * Converts SourceEvent.SubtitleRemoved to and from a structure with one required element,
 * subtitle, a non-null SubtitleTrack. serialize writes that element through a ContextualSerializer
 * with no fallback, so the format must register a SubtitleTrack serializer. deserialize reads
 * indices until the decoder reports -1, records index 0 in seenFlags, and builds the event only
 * after confirming the subtitle was present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {
    /**
     * One element at index 0, not optional, so the reader treats its absence as an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleRemoved", null, 1).apply {
            addElement("subtitle", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) {
        val output = encoder.beginStructure(descriptor)
        // The subtitle is written as non-null; the contextual lookup happens in the format's
        // serializers module each time it is encoded.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitle)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleRemoved {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        var subtitle: SubtitleTrack? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    // On first sight the previous value passed in is null; a repeated index 0
                    // receives the value decoded earlier.
                    subtitle = input.decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), subtitle)
                    seenFlags = seenFlags or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // With only bit 0 in the mask, any input missing the subtitle element leaves seenFlags at
        // 0 and throws a missing-field exception.
        if (1 != (seenFlags and 1)) {
            throwMissingFieldException(seenFlags, 1, descriptor)
        }
        // By this point the flag check has ensured that subtitle holds a decoded non-null track.
        return SourceEvent.SubtitleRemoved(subtitle!!)
    }
}
