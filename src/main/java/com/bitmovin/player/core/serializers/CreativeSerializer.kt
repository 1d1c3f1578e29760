/*
 * Converts the VAST Creative type to and from a three-element structure of id, adId and
 * universalAdId, and any of the three may be null. serialize writes every element, null or not,
 * inside an apply block on the structure encoder. deserialize reads elements in decoder order and
 * requires each of the three indices to appear, even when its value is null. UniversalAdId is
 * resolved only through the format's contextual serializers, with no fallback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CreativeSerializer : KSerializer<Creative> {

    /**
     * No element is optional, so a null value is written as an explicit null rather than left out,
     * and the reader expects all three keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Creative", null, 3).apply {
            addElement("id", false)
            addElement("adId", false)
            addElement("universalAdId", false)
        }

    override fun serialize(encoder: Encoder, value: Creative) {
        // apply scopes the element calls to the structure encoder; endStructure must come after
        // the last element to close the structure.
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.adId)
            encodeNullableSerializableElement(descriptor, 2, ContextualSerializer(UniversalAdId::class, null, emptyArray()), value.universalAdId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Creative {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        var id: String? = null
        var adId: String? = null
        var universalAdId: UniversalAdId? = null
        var seenFlags = 0

        var shouldBreak = true
        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    adId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), adId)
                    seenFlags = seenFlags or 2
                }
                2 -> {
                    // The contextual lookup has no fallback, so decoding a non-null universalAdId
                    // fails unless the format's module supplies a UniversalAdId serializer.
                    universalAdId = input.decodeNullableSerializableElement(descriptor, 2, ContextualSerializer(UniversalAdId::class, null, emptyArray()), universalAdId)
                    seenFlags = seenFlags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Mask 7 covers bits 0..2. Input with id and universalAdId but no adId gives seenFlags 5
        // and fails, while an explicit null for adId still sets bit 2 and passes.
        if (7 != (seenFlags and 7)) {
            throwMissingFieldException(seenFlags, 7, descriptor)
        }
        // Any nulls here are decoded values that the input stated, not defaults filled in for
        // absent fields.
        return Creative(id, adId, universalAdId)
    }
}
