/*
 * Converts a SourceEvent.VideoQualityChanged into two indexed VideoQuality elements and back:
 * sourceQuality at 0 and targetQuality at 1, both using one shared descriptor. Writing emits
 * source, then target, then calls c. Reading takes indexes from D in any order until -1, ORs one
 * bit per index into input_state, and checks that both bits are present before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.google.android.gms.internal.measurement.q4_2
import kotlinx.serialization.UnknownFieldException

object VideoQualityChangedSerializer : go.c<SourceEvent.VideoQualityChanged> {

    /**
     * Names register in index order, so sourceQuality is 0 and targetQuality is 1, matching the
     * numbers used in a and b.
     */
    override val descriptor: ho.g_2 =
        h4.b_2.v("com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged", null, 2, "sourceQuality", false).apply {
            j("targetQuality", false)
        }

    override fun a(encoder: io.d_2, value: SourceEvent.VideoQualityChanged) {
        (encoder.b(descriptor) as q4_2).run {
            E(descriptor, 0, go.a_2(VideoQuality::class, null, arrayOf()), value.sourceQuality)
            E(descriptor, 1, go.a_2(VideoQuality::class, null, arrayOf()), value.targetQuality)
            c(descriptor)
        }
    }

    override fun b(decoder: io.c): SourceEvent.VideoQualityChanged {
        return decoder.b(descriptor).run {
            m()
            // one bit per element that has been read
            var input_state = 0
            var local0: VideoQuality? = null
            var local1: VideoQuality? = null
            var done0 = true
            while (done0) {
                // An index outside -1, 0 and 1 throws UnknownFieldException carrying that index.
                when (val decodedIndex = D(descriptor)) {
                    -1 -> done0 = false
                    0 -> {
                        local0 = x(descriptor, 0, go.a_2(VideoQuality::class, null, arrayOf()), local0) as VideoQuality?
                        input_state = input_state or 1
                    }
                    1 -> {
                        local1 = x(descriptor, 1, go.a_2(VideoQuality::class, null, arrayOf()), local1) as VideoQuality?
                        input_state = input_state or 2
                    }
                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
            c(descriptor)
            // Reading only targetQuality gives a mask of 2, which is not 3, so R is called with
            // the mask, the expected 3 and the descriptor.
            if (3 != input_state) {
                ci.c.R(input_state, 3, descriptor)
            }
            SourceEvent.VideoQualityChanged(
                sourceQuality = local0!!,
                targetQuality = local1!!
            )
        }
    }
}
