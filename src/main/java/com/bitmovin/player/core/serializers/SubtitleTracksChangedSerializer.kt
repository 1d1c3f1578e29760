/*
 * Converts a SourceEvent.SubtitleTracksChanged into two indexed elements and back:
 * oldSubtitleTracks at 0 and newSubtitleTracks at 1. Both directions wrap go.a_2 for SubtitleTrack
 * in jo.d_2 to handle each list, so the wrapping and the indexes must stay identical in a and b.
 * Writing emits old, then new, then calls c. Reading accepts indexes from D in any order until -1,
 * records each in a bit mask, and checks the mask before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.internal.measurement.q4_2
import kotlinx.serialization.UnknownFieldException

object SubtitleTracksChangedSerializer : go.c<SourceEvent.SubtitleTracksChanged> {

    /**
     * The count 2 must match the names given, the first here and the second in apply, which fix
     * indexes 0 and 1.
     */
    override val descriptor: ho.g_2 =
        h4.b_2.v("com.bitmovin.player.api.event.SourceEvent.SubtitleTracksChanged", null, 2, "oldSubtitleTracks", false).apply {
            j("newSubtitleTracks", false)
        }

    override fun a(
        encoder: io.d_2,
        value: SourceEvent.SubtitleTracksChanged
    ) {
        (encoder.b(descriptor) as q4_2).run {
            E(
                descriptor,
                0,
                jo.d_2(go.a_2(SubtitleTrack::class, null, arrayOf()), 0),
                value.oldSubtitleTracks
            )
            E(
                descriptor,
                1,
                jo.d_2(go.a_2(SubtitleTrack::class, null, arrayOf()), 0),
                value.newSubtitleTracks
            )
            c(descriptor)
        }
    }

    override fun b(decoder: io.c): SourceEvent.SubtitleTracksChanged {
        return decoder.b(descriptor).run {
            m()
            // one bit per element that has been read
            var input_state = 0
            var local0: List<SubtitleTrack>? = null
            var local1: List<SubtitleTrack>? = null
            var done0 = true
            while (done0) {
                when (val decodedIndex = D(descriptor)) {
                    -1 -> done0 = false
                    0 -> {
                        // The earlier local0 is passed back to x, so a repeated index 0 only sets
                        // bit 1 again.
                        local0 = x(descriptor, 0, jo.d_2(go.a_2(SubtitleTrack::class, null, arrayOf()), 0), local0) as List<SubtitleTrack>?
                        input_state = input_state or 1
                    }
                    1 -> {
                        local1 = x(descriptor, 1, jo.d_2(go.a_2(SubtitleTrack::class, null, arrayOf()), 0), local1) as List<SubtitleTrack>?
                        input_state = input_state or 2
                    }
                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
            c(descriptor)
            // A mask of 2 means only newSubtitleTracks arrived. Any value other than 3 reaches R,
            // and if R returns, the !! below throws NullPointerException for the missing list.
            if (3 != input_state) {
                ci.c.R(input_state, 3, descriptor)
            }
            SourceEvent.SubtitleTracksChanged(
                oldSubtitleTracks = local0!!,
                newSubtitleTracks = local1!!
            )
        }
    }
}
