/*
 * Converts PlayerEvent.AdSkipped to and from a structure with one optional, nullable element, ad.
 * The Ad serializer is contextual with a polymorphic fallback, so a serializer registered for Ad
 * in the format's module takes precedence. When decoding, a missing ad element is not an error and
 * produces an event with a null ad.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A [KSerializer] implementation for a [PlayerEvent.AdSkipped].
 */
internal object AdSkippedSerializer : KSerializer<PlayerEvent.AdSkipped> {
    /**
     * Declaring ad optional lets the encoder drop it and lets the decoder accept input without it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdSkipped", null, 1
    ).apply {
        addElement("ad", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdSkipped) {
        val output = encoder.beginStructure(descriptor)
        // Writes ad only when it is non-null or when the format wants default values encoded.
        // Otherwise a null ad leaves the structure empty.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.ad != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0,
                ContextualSerializer(
                    Ad::class,
                    o4_2.t(PolymorphicSerializer(Ad::class, emptyArray())) as KSerializer<Ad>,
                    emptyArray()
                ),
                value.ad
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdSkipped {
        val dec = decoder.beginStructure(descriptor)
        var ad: Ad? = null
        // Bit 1 records that the ad element was read, even if its value was null.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    ad = dec.decodeNullableSerializableElement(
                        descriptor, 0,
                        ContextualSerializer(
                            Ad::class,
                            o4_2.t(PolymorphicSerializer(Ad::class, emptyArray())) as KSerializer<Ad>,
                            emptyArray()
                        ), ad
                    ) as Ad?
                    bitMask0 = bitMask0 or 1
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // No element is required, so the required mask is 0, and since anything and 0 is 0, this
        // check passes for any mask.
        if (0 != bitMask0 and 0) {
            throwMissingFieldException(bitMask0, 0, descriptor)
        }
        // If ad never appeared, the event gets null. Otherwise it gets the decoded value, which
        // may itself be null.
        return PlayerEvent.AdSkipped(if (bitMask0 and 1 == 0) null else ad)
    }
}
