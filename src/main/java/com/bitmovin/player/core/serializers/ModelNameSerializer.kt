/*
 * A hand-written serializer for DeviceDescription.ModelName in the plugin's generated shape, with
 * the suppressions needed for internal kotlinx.serialization helpers. serialize writes the single
 * name string. deserialize loops over element indices, marks name in a bit mask, throws for any
 * other index, and fails when name never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for DeviceDescription.ModelName with one required element, name, at index 0 (the
 * same shape as DeviceNameSerializer).
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ModelNameSerializer : KSerializer<DeviceDescription.ModelName> {
    /**
     * One element, named by the class's full name. Index 0 here is the index that both serialize
     * and deserialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.DeviceDescription.ModelName",
        null,
        1,
    ).apply {
        // false makes name required; an empty or partial structure is rejected by the mask check.
        addElement("name", false)
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.ModelName) {
        val output = encoder.beginStructure(descriptor)
        // The name is always written; there is no optional element to skip.
        output.encodeStringElement(descriptor, 0, value.name)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceDescription.ModelName {
        val input = decoder.beginStructure(descriptor)
        // The result is ignored, so the element is always read through decodeElementIndex.
        input.decodeSequentially()
        // Null only as a placeholder; the mask, not this value, decides whether name was read.
        var name: String? = null
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // A repeated name overwrites the earlier one, so the last value wins.
                    name = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fails unless bit 1 is set, so the name!! below never sees an unread value.
        if (1 != (seen and 1)) {
            // Example: {} leaves seen at 0, and 0 and 1 is 0, so this throws naming name. With
            // {"name":"x"}, seen becomes 1 and the check passes.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return DeviceDescription.ModelName(name!!)
    }
}
