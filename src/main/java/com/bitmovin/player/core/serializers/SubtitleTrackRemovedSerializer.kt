/*
 * Converts SubtitleTrackRemoved to and from a one-element structure holding the removed
 * SubtitleTrack, which is not null. The track goes through a contextual SubtitleTrack serializer
 * with no fallback. Reading requires index 0 to appear (mask 1) before the event is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.internal.measurement.q4_2
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object SubtitleTrackRemovedSerializer : KSerializer<SourceEvent.SubtitleTrackRemoved> {
    /**
     * The only element, subtitle, is index 0 in both methods.
     */
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackRemoved", null, 1, "subtitle", false)

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackRemoved) {
        return (encoder.beginStructure(descriptor) as q4_2).run {
            E(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitle)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackRemoved {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var subtitle: SubtitleTrack? = null
            var seenMask = 0
            var complete = false
            // Only index 0 is accepted. The value -1 ends the loop, and any other index throws
            // UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        subtitle = decodeSerializableElement(
                            descriptor, 0,
                            ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                            subtitle
                        ) as SubtitleTrack
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // For an empty structure, seenMask stays 0. Since 0 and 1 is 0, this branch runs.
            if (1 != (seenMask and 1)) ci.c.R(seenMask, 1, descriptor)
            // checkNotNull only narrows the type here, because the non-null cast during decoding
            // already rejects null.
            SourceEvent.SubtitleTrackRemoved(checkNotNull(subtitle) { "subtitle" })
        }
    }
}
