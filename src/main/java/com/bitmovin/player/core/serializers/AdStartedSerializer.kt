/*
 * Converts PlayerEvent.AdStarted to and from a kotlinx.serialization structure of eight indexed
 * elements, in the order declared in descriptor. serialize writes elements 0 through 6 in order,
 * and writes element 7 (ad) only when the format asks for defaults or the ad is non-null.
 * deserialize reads elements in whatever order the decoder reports them and records each one as a
 * bit in seenFlags. It rejects input that lacks any of the first seven elements. AdSourceType and
 * Ad go through ContextualSerializer, so a serializer registered in the format's module wins, and
 * the given serializer is used only as the fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdStartedSerializer : KSerializer<PlayerEvent.AdStarted> {
    /**
     * The element indices here are the ones serialize and deserialize pass by number. Reordering
     * the addElement calls shifts the index of every later field and the seenFlags bit it sets.
     * Only ad is marked optional, which is why deserialize checks the required fields against mask
     * 127 and treats bit 128 separately.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdStarted", null, 8).apply {
            addElement("clientType", false)
            addElement("clickThroughUrl", false)
            addElement("indexInQueue", false)
            addElement("duration", false)
            addElement("timeOffset", false)
            addElement("position", false)
            addElement("skipOffset", false)
            addElement("ad", true)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdStarted) {
        val output = encoder.beginStructure(descriptor)
        // The cast only narrows the nullable fallback serializer to the parameter type
        // ContextualSerializer expects; a null clientType is still written as an explicit null.
        output.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdSourceType::class, AdSourceType.serializer().nullable as KSerializer<AdSourceType>, emptyArray()), value.clientType)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clickThroughUrl)
        output.encodeIntElement(descriptor, 2, value.indexInQueue)
        output.encodeDoubleElement(descriptor, 3, value.duration)
        output.encodeDoubleElement(descriptor, 4, value.timeOffset)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.position)
        output.encodeDoubleElement(descriptor, 6, value.skipOffset)
        // Leaving out element 7 is acceptable to the reader because the descriptor marks it
        // optional; deserialize then finds bit 128 unset and uses null.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.ad != null) {
            // PolymorphicSerializer is the fallback, so unless the module gives Ad a contextual
            // serializer, the concrete Ad subtype must be registered for polymorphic serialization
            // in the format.
            output.encodeNullableSerializableElement(descriptor, 7, ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray()), value.ad)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdStarted {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        // These starting values for the seven required fields never reach the constructor unless
        // the field was decoded, because the missing-field check throws first; only ad can keep
        // its initial null.
        var clientType: AdSourceType? = null
        var clickThroughUrl: String? = null
        var indexInQueue = 0
        var duration = 0.0
        var timeOffset = 0.0
        var position: String? = null
        var skipOffset = 0.0
        var ad: Ad? = null
        // Bit i is set when element i is decoded; for example, decoding clientType (bit 1) and
        // duration (bit 8) gives seenFlags 9.
        var seenFlags = 0
        var shouldBreak = true

        // Runs until decodeElementIndex returns -1 for end of structure; shouldBreak stays true
        // while more elements may follow.
        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    // The last argument is the value decoded so far for this index, null the first
                    // time the element is seen.
                    clientType = input.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdSourceType::class, AdSourceType.serializer().nullable as KSerializer<AdSourceType>, emptyArray()), clientType)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    clickThroughUrl = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clickThroughUrl)
                    seenFlags = seenFlags or 2
                }
                2 -> {
                    indexInQueue = input.decodeIntElement(descriptor, 2)
                    seenFlags = seenFlags or 4
                }
                3 -> {
                    duration = input.decodeDoubleElement(descriptor, 3)
                    seenFlags = seenFlags or 8
                }
                4 -> {
                    timeOffset = input.decodeDoubleElement(descriptor, 4)
                    seenFlags = seenFlags or 16
                }
                5 -> {
                    position = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), position)
                    seenFlags = seenFlags or 32
                }
                6 -> {
                    skipOffset = input.decodeDoubleElement(descriptor, 6)
                    seenFlags = seenFlags or 64
                }
                7 -> {
                    ad = input.decodeNullableSerializableElement(descriptor, 7, ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray()), ad)
                    seenFlags = seenFlags or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // 127 masks bits 0..6, the required fields. For example, seenFlags 95 (binary 1011111)
        // lacks bit 5, so the exception reports position as missing.
        if (127 != (seenFlags and 127)) {
            throwMissingFieldException(seenFlags, 127, descriptor)
        }
        // When element 7 never appeared, ad is set to null, its declared default.
        if ((seenFlags and 128) == 0) {
            ad = null
        }
        // The argument order must match the AdStarted constructor, which here follows descriptor
        // order.
        return PlayerEvent.AdStarted(clientType, clickThroughUrl, indexInQueue, duration, timeOffset, position, skipOffset, ad)
    }
}
