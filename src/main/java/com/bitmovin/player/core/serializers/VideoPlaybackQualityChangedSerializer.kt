/*
 * Converts VideoPlaybackQualityChanged to and from a two-element structure holding sourceQuality
 * and targetQuality, both VideoQuality values that may be null, at indices 0 and 1. serialize
 * always writes both, in order, as nullable elements, so a null quality appears explicitly in the
 * output. The VideoQuality serializer comes from a contextual lookup with no fallback and must be
 * registered in the serializers module. deserialize accepts either order, requires both bits of
 * mask 3, and builds the event from the values as read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object VideoPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.VideoPlaybackQualityChanged> {
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.event.PlayerEvent.VideoPlaybackQualityChanged", null, 2, "sourceQuality", false)
        .apply {
            addElement("targetQuality", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoPlaybackQualityChanged) {
        return encoder.beginStructure(descriptor).run {
            // A null quality is written as an explicit null rather than left out.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.sourceQuality
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(VideoQuality::class, null, emptyArray()),
                value.targetQuality
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoPlaybackQualityChanged {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()

            var sourceQuality: VideoQuality? = null
            var targetQuality: VideoQuality? = null
            var seenMask = 0
            var complete = false
            // Each read sets bit 1 or bit 2 for its index. Reading stops at -1, and unknown
            // indices throw UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        // The existing local is passed in as the previous value; it starts as
                        // null.
                        sourceQuality = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                null,
                                emptyArray()
                            ),
                            sourceQuality
                        ) as com.bitmovin.player.api.media.video.quality.VideoQuality?
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        targetQuality = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(
                                com.bitmovin.player.api.media.video.quality.VideoQuality::class,
                                null,
                                emptyArray()
                            ),
                            targetQuality
                        ) as com.bitmovin.player.api.media.video.quality.VideoQuality?
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: a structure holding only sourceQuality leaves seenMask = 1. Since 1 and 3
            // is 1, this branch runs.
            if (3 != (seenMask and 3)) ci.c.R(seenMask, 3, descriptor)
            // The constructor receives both values unchecked, since null is valid for each.
            PlayerEvent.VideoPlaybackQualityChanged(
                sourceQuality,
                targetQuality,
            )
        }
    }
}
