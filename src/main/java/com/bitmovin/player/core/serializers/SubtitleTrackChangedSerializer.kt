/*
 * Converts SubtitleTrackChanged to and from a structure with two nullable SubtitleTrack elements,
 * the source track at index 0 and the target track at index 1. Both are written on every call
 * through encodeNullableSerializableElement, so a null track is encoded explicitly rather than
 * left out. The SubtitleTrack serializer is looked up contextually with no fallback, so it has to
 * be registered in the serializers module. Reading collects both elements in any order, requires
 * both bits (mask 3), and then passes the values, which may be null, straight to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object SubtitleTrackChangedSerializer : KSerializer<SourceEvent.SubtitleTrackChanged> {
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged", null, 2, "sourceSubtitle", false)
        .apply {
            addElement("targetSubtitle", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackChanged) {
        return encoder.beginStructure(descriptor).run {
            // Null is a valid value for either track, so no null check or default test comes
            // before the write.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.sourceSubtitle
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                value.targetSubtitle
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackChanged {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var sourceSubtitle: SubtitleTrack? = null
            var targetSubtitle: SubtitleTrack? = null
            var seenMask = 0
            var complete = false
            // Indices may come in any order. Bits 1 and 2 record which ones were read, and -1 ends
            // the loop.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        // The current local is passed as the previous value; it is null on the
                        // first read.
                        sourceSubtitle = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.subtitle.SubtitleTrack::class,
                                null,
                                emptyArray()
                            ),
                            sourceSubtitle
                        ) as com.bitmovin.player.api.media.subtitle.SubtitleTrack?
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        targetSubtitle = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.subtitle.SubtitleTrack::class,
                                null,
                                emptyArray()
                            ),
                            targetSubtitle
                        ) as com.bitmovin.player.api.media.subtitle.SubtitleTrack?
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // An explicit null still sets its bit, while an absent element leaves seenMask at 1 or
            // 2, and only the absent case takes this branch.
            if (3 != (seenMask and 3)) ci.c.R(seenMask, 3, descriptor)
            // There is no checkNotNull, because both tracks are nullable in the event.
            SourceEvent.SubtitleTrackChanged(
                sourceSubtitle,
                targetSubtitle,
            )
        }
    }
}
