/*
 * Serializes a PlayerEvent.AdFinished as a structure with a single optional element, the ad, and
 * rebuilds the event from such a structure. Writing skips a null ad unless the format encodes
 * defaults, and reading leaves it null when the element is absent, so both directions agree on
 * null as the default. The ad goes through a contextual serializer whose fallback is o4_2.t
 * applied to a polymorphic serializer for Ad.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.internal.cast.o4_2
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdFinishedSerializer : KSerializer<PlayerEvent.AdFinished> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdFinished",
        null,
        1,
    ).apply {
        // Flagged optional, so input without the ad is accepted and produces an event with a null
        // ad.
        addElement("ad", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdFinished) {
        val output = encoder.beginStructure(descriptor)
        val shouldEncodeAd = output.shouldEncodeElementDefault(descriptor, 0)
        val ad = value.ad
        // The optional ad is only written when it differs from its default or defaults are encoded
        if (shouldEncodeAd || ad != null) {
            // Only index 0 exists, so this call and the one in deserialize must keep using the
            // same serializer for the ad to read back.
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(Ad::class, o4_2.t(PolymorphicSerializer(Ad::class)), emptyArray()),
                ad,
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdFinished {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var ad: Ad? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // DECODE_DONE ends the loop, and any index other than 0 raises UnknownFieldException
            // because the descriptor has one element.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The previous value is passed so a format that repeats the element can merge.
                    // On the first read it is null.
                    ad = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(Ad::class, o4_2.t(PolymorphicSerializer(Ad::class)), emptyArray()),
                        ad,
                    )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        if ((seen and 0) != 0) {
            throwMissingFieldException(seen, 0, descriptor)
        }
        // Bit 1 records whether the ad element appeared. If it never did, the event is built with
        // null.
        val finishedAd = if ((seen and 1) != 0) ad else null
        return PlayerEvent.AdFinished(finishedAd)
    }
}
