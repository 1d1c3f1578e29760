/*
 * Converts DefaultAdBreak to and from a four-element structure: id, scheduleTime, a list of ads
 * handled polymorphically through the Ad type, and a nullable replaceContentDuration. Every
 * element is written on each call, in index order, and no defaults are skipped. Reading accepts
 * the elements in any order and sets one bit per index in seenMask. All four bits (mask 15) must
 * be set before the object is built. So a missing element, even the nullable one, takes the
 * missing-element branch instead of getting a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.google.android.gms.internal.measurement.q4_2
import go.KSerializer
import go.PolymorphicSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import jo.d_2
import jo.w_2
import kotlinx.serialization.UnknownFieldException

object DefaultAdBreakSerializer : KSerializer<DefaultAdBreak> {
    /**
     * All four elements are added as required (false), which matches the mask of 15 checked in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.advertising.data.DefaultAdBreak", null, 4, "id", false)
        .apply {
            addElement("scheduleTime", false)
            addElement("ads", false)
            addElement("replaceContentDuration", false)
        }

    override fun serialize(encoder: Encoder, value: DefaultAdBreak) {
        (encoder.beginStructure(descriptor) as q4_2).run {
            F(descriptor, 0, value.id)
            y(descriptor, 1, value.scheduleTime)
            // Each Ad in the list goes through the polymorphic Ad serializer, which picks the
            // concrete subtype's serializer at runtime.
            E(
                descriptor,
                2,
                d_2(
                    PolymorphicSerializer(Ad::class, emptyArray()),
                    0
                ),
                value.ads as List<Ad>
            )
            // A null duration is written as an explicit null rather than left out, so the element
            // still counts as present when read back.
            encodeNullableSerializableElement(
                descriptor,
                3,
                w_2.a,
                value.replaceContentDuration
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DefaultAdBreak {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()
            var seenMask = 0
            var id: String? = null
            var scheduleTime = 0.0
            var ads: List<Ad>? = null
            var replaceContentDuration: Double? = null
            var complete = false
            // Bits 1, 2, 4 and 8 record indices 0 to 3. The value -1 ends the loop, and any other
            // index throws UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        id = decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        scheduleTime = decodeDoubleElement(descriptor, 1)
                    }
                    2 -> {
                        seenMask = seenMask or 4
                        ads = decodeSerializableElement(
                            descriptor, 2,
                            d_2(
                                PolymorphicSerializer(
                                    Ad::class,
                                    emptyArray()
                                ),
                                0
                            ),
                            ads
                        ) as List<Ad>
                    }
                    3 -> {
                        seenMask = seenMask or 8
                        replaceContentDuration = decodeNullableSerializableElement(
                            descriptor, 3,
                            w_2.a,
                            replaceContentDuration
                        ) as Double?
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Example: input without replaceContentDuration gives seenMask = 7. Since 7 and 15 is
            // 7, not 15, this branch runs with both masks and the descriptor.
            if (15 != (seenMask and 15)) ci.c.R(seenMask, 15, descriptor)
            // scheduleTime is a primitive and needs no null check, and replaceContentDuration may
            // validly be null; only id and ads are checked.
            DefaultAdBreak(
                checkNotNull(id) { "id" },
                scheduleTime,
                checkNotNull(ads) { "ads" },
                replaceContentDuration
            )
        }
    }
}
