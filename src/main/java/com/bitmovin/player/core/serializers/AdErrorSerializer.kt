/*
 * Hand-written kotlinx.serialization serializer that writes a PlayerEvent.AdError as a
 * four-element structure and rebuilds the event from one. The descriptor fixes the element indices
 * (ad item 0, code 1, message 2, ad config 3) that serialize and deserialize both address by
 * number, so all three must change together. The ad item and ad config go through contextual
 * serializers resolved from the format's serializers module, while code and message use built-in
 * encodings. Decoding accepts elements in any order, records each one read, and rejects input that
 * lacks any of the first three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.internal.cast.o4_2
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdErrorSerializer : KSerializer<PlayerEvent.AdError> {
    /**
     * The serial name is the event's fully qualified class name, and the 4 is the element count,
     * which must equal the number of addElement calls below or the index lookups in serialize and
     * deserialize break.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdError",
        null,
        4,
    ).apply {
        addElement("adItem", false)
        addElement("code", false)
        addElement("message", false)
        // This is the only element flagged optional, so a format may leave it out, and deserialize
        // then falls back to null.
        addElement("adConfig", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdError) {
        val output = encoder.beginStructure(descriptor)
        // The ad item is written even when null because its element is required. The contextual
        // serializer has no fallback, so the serializers module must provide one for AdItem.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(AdItem::class, null, emptyArray()),
            value.adItem,
        )
        // The code is a plain Int. When it is absent on decode, the local keeps 0 until the
        // required-field check rejects the input.
        output.encodeIntElement(descriptor, 1, value.code)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
        val shouldEncodeAdConfig = output.shouldEncodeElementDefault(descriptor, 3)
        val adConfig = value.adConfig
        // The optional ad config is only written when it differs from its default or defaults are encoded
        if (shouldEncodeAdConfig || adConfig != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                ContextualSerializer(AdConfig::class, o4_2.t(PolymorphicSerializer(AdConfig::class)), emptyArray()),
                adConfig,
            )
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdError {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var reading = true
        var adConfig: AdConfig? = null
        // Bit mask of the element indices that were read
        var seen = 0
        var message: String? = null
        var code = 0
        var adItem: AdItem? = null
        while (reading) {
            // decodeElementIndex reports indices in the order the input holds them. DECODE_DONE
            // ends the loop, and an index above 3 raises UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The current local is passed as the previous value, so a format that repeats
                    // an element can merge into it. On the first read it is null.
                    adItem = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(AdItem::class, null, emptyArray()),
                        adItem,
                    )
                    seen = seen or 1
                }
                1 -> {
                    code = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    message = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), message)
                    seen = seen or 4
                }
                3 -> {
                    adConfig = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        ContextualSerializer(AdConfig::class, o4_2.t(PolymorphicSerializer(AdConfig::class)), emptyArray()),
                        adConfig,
                    )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 7 covers bits 1, 2 and 4, the three required elements. For example, input holding
        // only adItem and code gives seen = 3, and 3 and 7 = 3 ≠ 7, so the exception names message
        // as missing.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Bit 8 shows the ad config was read. Without it the event gets null, the same value
        // serialize skips when defaults are not encoded.
        val config = if ((seen and 8) == 0) null else adConfig
        return PlayerEvent.AdError(adItem, code, message, config)
    }
}
