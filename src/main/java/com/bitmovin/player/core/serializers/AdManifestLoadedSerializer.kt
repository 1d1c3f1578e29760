/*
 * Converts PlayerEvent.AdManifestLoaded to and from a three-element structure of adConfig, adBreak
 * and downloadTime. The descriptor fixes element indices 0 to 2, and serialize and deserialize
 * both address elements by those indices, so all three must stay in step. AdConfig and AdBreak go
 * through ContextualSerializer, so a serializer registered for them in the format's module takes
 * precedence over the polymorphic fallback. Deserializing records each element it reads in a bit
 * mask and rejects input that lacks adConfig or downloadTime.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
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
 * A [KSerializer] implementation for a [PlayerEvent.AdManifestLoaded].
 */
internal object AdManifestLoadedSerializer : KSerializer<PlayerEvent.AdManifestLoaded> {
    /**
     * Only adBreak is marked optional, and the order of the addElement calls defines the indices
     * 0, 1 and 2 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded", null, 3
    ).apply {
        addElement("adConfig", false)
        addElement("adBreak", true)
        addElement("downloadTime", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoaded) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor, 0,
            ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class, emptyArray()), emptyArray()),
            value.adConfig
        )
        // A null adBreak is left out unless the format asks for default values to be encoded,
        // which is why the element is declared optional and decoded as null when absent.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1,
                ContextualSerializer(
                    AdBreak::class,
                    o4_2.t(PolymorphicSerializer(AdBreak::class, emptyArray())) as KSerializer<AdBreak>,
                    emptyArray()
                ),
                value.adBreak
            )
        }
        output.encodeLongElement(descriptor, 2, value.downloadTime)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them and stops at -1
     * (CompositeDecoder.DECODE_DONE); any other unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoaded {
        val dec = decoder.beginStructure(descriptor)
        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        var downloadTime: Long = 0L
        // Bit 1 marks adConfig, bit 2 marks adBreak and bit 4 marks downloadTime.
        var bitMask0 = 0
        dec.decodeSequentially()
        var loop = true

        while (loop) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    adConfig = dec.decodeSerializableElement(
                        descriptor, 0,
                        ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class, emptyArray()), emptyArray()),
                        adConfig
                    ) as AdConfig
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    adBreak = dec.decodeNullableSerializableElement(
                        descriptor, 1,
                        ContextualSerializer(
                            AdBreak::class,
                            o4_2.t(PolymorphicSerializer(AdBreak::class, emptyArray())) as KSerializer<AdBreak>,
                            emptyArray()
                        ), adBreak
                    ) as AdBreak?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    downloadTime = dec.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Mask 5 covers the required adConfig and downloadTime. For example, input with only
        // adConfig and adBreak gives a mask of 3, and 3 and 5 is 1, not 5, so the missing-field
        // exception is thrown.
        if (5 != bitMask0 and 5) {
            throwMissingFieldException(bitMask0, 5, descriptor)
        }
        // adConfig is non-null here because bit 1 passed the check above, and adBreak falls back
        // to null when its element never appeared.
        return PlayerEvent.AdManifestLoaded(adConfig!!, if (bitMask0 and 2 != 0) adBreak else null, downloadTime)
    }
}
