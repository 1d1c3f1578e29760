/*
 * Converts SourceEvent.SubtitleTrackAdded to and from a structure with one required element,
 * subtitle, holding a non-null SubtitleTrack. The track is encoded and decoded through a
 * ContextualSerializer without a fallback, so the format's module has to supply a SubtitleTrack
 * serializer. deserialize loops over element indices until -1, sets bit 0 of seenFlags when the
 * subtitle arrives, and throws a missing-field exception if it does not.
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
internal object SubtitleTrackAddedSerializer : KSerializer<SourceEvent.SubtitleTrackAdded> {
    /**
     * The only element is at index 0, and the descriptor marks it as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded", null, 1).apply {
            addElement("subtitle", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackAdded) {
        val output = encoder.beginStructure(descriptor)
        // The element is non-null on the wire; the format resolves the concrete SubtitleTrack
        // serializer contextually.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitle)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackAdded {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        var subtitle: SubtitleTrack? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    // Any index other than 0 goes to the else branch below and throws
                    // UnknownFieldException instead of being skipped here.
                    subtitle = input.decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), subtitle)
                    seenFlags = seenFlags or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // For example, an empty structure gives seenFlags 0, 0 and 1 is 0, and the missing-field
        // exception names subtitle.
        if (1 != (seenFlags and 1)) {
            throwMissingFieldException(seenFlags, 1, descriptor)
        }
        // The unwrap follows the flag check, so subtitle was set by a non-null decode.
        return SourceEvent.SubtitleTrackAdded(subtitle!!)
    }
}
