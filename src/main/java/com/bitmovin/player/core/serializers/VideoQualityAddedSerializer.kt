@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.google.android.gms.internal.measurement.q4_2
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

/**
 * Converts VideoQualityAdded to and from a one-element structure holding the added VideoQuality at
 * index 0, which is not null. The quality goes through a contextual VideoQuality serializer with
 * no fallback. Reading requires that single element (mask 1) before the event is built.
 */
object VideoQualityAddedSerializer : KSerializer<SourceEvent.VideoQualityAdded> {
    /**
     * The only element, videoQuality, is index 0 in both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded", null, 1, "videoQuality", false)

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityAdded) {
        return (encoder.beginStructure(descriptor) as q4_2).run {
            E(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.videoQuality)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityAdded {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var videoQuality: VideoQuality? = null
            var seenMask = 0
            var complete = false
            // Only index 0 is expected. The value -1 ends the loop, and any other index throws
            // UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        videoQuality = decodeSerializableElement(
                            descriptor, 0,
                            ContextualSerializer(VideoQuality::class, null, emptyArray()),
                            videoQuality
                        ) as VideoQuality
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // If the element is absent, seenMask stays 0; since 0 and 1 is 0, this branch runs.
            if (1 != (seenMask and 1)) ci.c.R(seenMask, 1, descriptor)
            // The non-null cast during decoding already rejects null, so this check only narrows
            // the type.
            SourceEvent.VideoQualityAdded(checkNotNull(videoQuality) { "videoQuality" })
        }
    }
}
