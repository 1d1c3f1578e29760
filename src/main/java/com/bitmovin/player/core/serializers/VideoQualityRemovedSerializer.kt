/*
 * Converts a SourceEvent.VideoQualityRemoved into a single VideoQuality element, named
 * videoQuality at index 0, and back. Writing emits that one value and calls c. Reading loops over
 * indexes from D until -1 and uses a one-bit mask to tell whether the value arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.google.android.gms.internal.measurement.q4_2
import kotlinx.serialization.UnknownFieldException

object VideoQualityRemovedSerializer : go.c<SourceEvent.VideoQualityRemoved> {

    /**
     * With a count of 1 only index 0 exists, so the complete mask here is 1 rather than 3.
     */
    override val descriptor: ho.g_2 =
        h4.b_2.v("com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved", null, 1, "videoQuality", false)

    override fun a(encoder: io.d_2, value: SourceEvent.VideoQualityRemoved) {
        (encoder.b(descriptor) as q4_2).run {
            E(descriptor, 0, go.a_2(VideoQuality::class, null, arrayOf()), value.videoQuality)
            c(descriptor)
        }
    }

    override fun b(decoder: io.c): SourceEvent.VideoQualityRemoved {
        return decoder.b(descriptor).run {
            m()
            // one bit per element that has been read
            var input_state = 0
            var local0: VideoQuality? = null
            var done0 = true
            while (done0) {
                // Any index besides -1 and 0 throws UnknownFieldException.
                when (val decodedIndex = D(descriptor)) {
                    -1 -> done0 = false
                    0 -> {
                        local0 = x(descriptor, 0, go.a_2(VideoQuality::class, null, arrayOf()), local0) as VideoQuality?
                        input_state = input_state or 1
                    }
                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
            c(descriptor)
            // An input with no elements leaves the mask at 0, so R is called. If R returns, the !!
            // below throws NullPointerException.
            if (1 != input_state) {
                ci.c.R(input_state, 1, descriptor)
            }
            SourceEvent.VideoQualityRemoved(
                videoQuality = local0!!
            )
        }
    }
}
