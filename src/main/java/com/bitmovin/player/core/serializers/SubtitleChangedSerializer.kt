/*
 * Converts SourceEvent.SubtitleChanged to and from a two-element structure of sourceSubtitle and
 * targetSubtitle, and either may be null. Each SubtitleTrack goes through a ContextualSerializer
 * with no fallback, so non-null tracks need a serializer registered in the format's module. Both
 * elements are required to be present, so a null is written and read as an explicit value.
 * deserialize tracks presence in seenFlags separately from the values it decoded.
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
internal object SubtitleChangedSerializer : KSerializer<SourceEvent.SubtitleChanged> {
    /**
     * Both elements are required even though their values may be null; index 0 is the track before
     * the change and index 1 the track after it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleChanged", null, 2).apply {
            addElement("sourceSubtitle", false)
            addElement("targetSubtitle", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleChanged) {
        val output = encoder.beginStructure(descriptor)
        // A null track is written as an explicit null, because the descriptor does not allow the
        // element to be left out.
        output.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.sourceSubtitle)
        output.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.targetSubtitle)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleChanged {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        // These start as null, which matches an explicit null in the input, so only seenFlags can
        // tell a decoded null from a missing element.
        var sourceSubtitle: SubtitleTrack? = null
        var targetSubtitle: SubtitleTrack? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    sourceSubtitle = input.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), sourceSubtitle)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    targetSubtitle = input.decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), targetSubtitle)
                    seenFlags = seenFlags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // An explicit null sets its bit, but an omitted element does not; for example, input with
        // only targetSubtitle gives seenFlags 2 and fails on sourceSubtitle.
        if (3 != (seenFlags and 3)) {
            throwMissingFieldException(seenFlags, 3, descriptor)
        }
        // No unwrap is needed here, since the event accepts null for either track.
        return SourceEvent.SubtitleChanged(sourceSubtitle, targetSubtitle)
    }
}
