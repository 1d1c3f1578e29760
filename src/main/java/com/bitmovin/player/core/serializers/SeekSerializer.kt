/*
 * Converts a PlayerEvent.Seek into two indexed SeekPosition elements and back, with one shared
 * descriptor naming element 0 from and element 1 to. Writing passes both values in index order and
 * then calls c. Reading takes indexes from D in any order until -1, marks each one in a bit mask,
 * then builds the event. Both directions must use the same index numbers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.google.android.gms.internal.measurement.q4_2
import kotlinx.serialization.UnknownFieldException

object SeekSerializer : go.c<PlayerEvent.Seek> {

    override val descriptor: ho.g_2 =
        h4.b_2.v("com.bitmovin.player.api.event.PlayerEvent.Seek", null, 2, "from", false).apply {
            j("to", false)
        }

    override fun a(encoder: io.d_2, value: PlayerEvent.Seek) {
        (encoder.b(descriptor) as q4_2).run {
            E(descriptor, 0, go.a_2(SeekPosition::class, null, arrayOf()), value.from)
            E(descriptor, 1, go.a_2(SeekPosition::class, null, arrayOf()), value.to)
            c(descriptor)
        }
    }

    override fun b(decoder: io.c): PlayerEvent.Seek {
        return decoder.b(descriptor).run {
            m()
            // one bit per element that has been read
            var input_state = 0
            var local0: SeekPosition? = null
            var local1: SeekPosition? = null
            var done0 = true
            while (done0) {
                // An index other than -1, 0 or 1, such as 2, throws UnknownFieldException. A
                // repeated index passes the earlier value back to x and sets the same bit again.
                when (val decodedIndex = D(descriptor)) {
                    -1 -> done0 = false
                    0 -> {
                        local0 = x(descriptor, 0, go.a_2(SeekPosition::class, null, arrayOf()), local0) as SeekPosition?
                        input_state = input_state or 1
                    }
                    1 -> {
                        local1 = x(descriptor, 1, go.a_2(SeekPosition::class, null, arrayOf()), local1) as SeekPosition?
                        input_state = input_state or 2
                    }
                    else -> throw UnknownFieldException(decodedIndex)
                }
            }
            c(descriptor)
            // Bit 1 stands for from and bit 2 for to, so only both together give 3. A mask of 1
            // means to was never read.
            if (3 != input_state) {
                ci.c.R(input_state, 3, descriptor)
            }
            PlayerEvent.Seek(
                from = local0!!,
                to = local1!!
            )
        }
    }
}
