// The plugin-generated descriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.LicenseData
import kotlinx.serialization.ContextualSerializer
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
 * Round-trips PlayerEvent.LicenseValidated as a one-element structure. Its data field is delegated
 * to the LicenseData serializer looked up contextually in the serializers module.
 */
@OptIn(InternalSerializationApi::class)
object LicenseValidatedSerializer : KSerializer<PlayerEvent.LicenseValidated> {
    /**
     * The single element sits at index 0, matching the index used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.LicenseValidated",
        null,
        1
    ).apply {
        // The element is required, so input without a data key fails with a missing-field error.
        addElement("data", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlayerEvent.LicenseValidated
    ) {
        encoder.beginStructure(descriptor).run {
            // This is a non-nullable encode: data is always written, and the call fails if no
            // contextual LicenseData serializer is registered.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(LicenseData::class, null, emptyArray()),
                value.data
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.LicenseValidated {
        return decoder.beginStructure(descriptor).run {
            // The return value is ignored, so the element loop below always runs.
            decodeSequentially()
            // This bitmask has a single bit, 0x1, which is set once data has been decoded.
            var elementCount = 0
            var data: LicenseData? = null
            var shouldBreak = false
            while (!shouldBreak) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldBreak = true

                    0 -> {
                        data = decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(LicenseData::class, null, emptyArray()),
                            data
                        )
                        elementCount = elementCount or 0x1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // Empty input leaves the mask at 0. Since 0x1 != 0, the error reports data as missing.
            if (0x1 != elementCount and 0x1) {
                throwMissingFieldException(elementCount, 0x1, descriptor)
            }
            // The mask check above guarantees that data was assigned, so the cast only removes
            // nullability.
            PlayerEvent.LicenseValidated(data as LicenseData)
        }
    }
}
