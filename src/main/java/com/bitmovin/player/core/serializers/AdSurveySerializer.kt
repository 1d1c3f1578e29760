/*
 * A hand-written kotlinx.serialization serializer for AdSurvey in the plugin's generated shape.
 * The suppressions let it reach the internal PluginGeneratedSerialDescriptor and
 * throwMissingFieldException. serialize writes uri, then type when it is non-null or defaults are
 * requested. deserialize accepts the elements in any order, records each one read in a bit mask,
 * and fails when uri is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.AdSurvey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for AdSurvey: uri (index 0) is required, type (index 1) is optional and is written
 * only when it is not null.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdSurveySerializer : KSerializer<AdSurvey> {
    /**
     * The serial name is AdSurvey's full class name. Each addElement call's position is the index
     * that serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.advertising.vast.AdSurvey",
        null,
        2,
    ).apply {
        // false marks uri as required, which the mask check in deserialize enforces.
        addElement("uri", false)
        // true marks type as optional, matching its null default when decoding.
        addElement("type", true)
    }

    override fun serialize(encoder: Encoder, value: AdSurvey) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uri)
        // The default (null) is skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            // With encodeDefaults on and a null type, this writes "type":null; without
            // encodeDefaults, a null type is left out entirely.
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AdSurvey {
        val input = decoder.beginStructure(descriptor)
        // The result is ignored, so the elements are always read through decodeElementIndex.
        input.decodeSequentially()
        // Null only until read; the mask, not the null, tells whether uri was seen.
        var uri: String? = null
        var type: String? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // Indices arrive in input order, so type may be read before uri. A repeated index
            // overwrites the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    uri = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current type is passed as the previous value; it is null unless type
                    // appeared earlier.
                    type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, type)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Only uri (bit 1) is required; a missing type stays null.
        if (1 != (seen and 1)) {
            // Example: input with only type sets seen to 2, so 2 and 1 is 0, and this throws
            // MissingFieldException for uri.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // uri!! cannot fail, because the check above ensures decodeStringElement stored a non-null
        // String.
        return AdSurvey(uri!!, type)
    }
}
