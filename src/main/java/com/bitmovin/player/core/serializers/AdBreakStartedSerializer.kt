/*
 * Reads and writes an AdBreakStarted event as a structure whose only element, adBreak, is optional
 * and nullable, in the same way as AdBreakFinishedSerializer. The descriptor fixes adBreak at
 * index 0 for both directions. deserialize walks the indices reported by the decoder until the end
 * marker before closing the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdBreakStartedSerializer : KSerializer<AdBreakStarted> {

    /**
     * The serial name identifies this event type when it is registered as a polymorphic subclass.
     * elementsCount 1 must stay equal to the number of elements added.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted",
            null,
            1,
        ).apply {
            addElement("adBreak", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: AdBreakStarted) {
        encoder.encodeStructure(descriptor) {
            // The element is written when the format asks for defaults or when adBreak is set, so
            // a null adBreak may produce no field at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.adBreak != null) {
                // A contextual AdBreak serializer from the module takes precedence. Without one,
                // the nullable polymorphic serializer is used, and it can only handle AdBreak
                // subclasses registered in the module.
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray(),
                    ),
                    value.adBreak,
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): AdBreakStarted {
        val composite = decoder.beginStructure(descriptor)
        // Elements are always read by index, whatever this reports
        composite.decodeSequentially()
        var decodedAdBreak: AdBreak? = null
        var seenFields = 0

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    decodedAdBreak = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(
                            AdBreak::class,
                            PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                            emptyArray(),
                        ),
                        decodedAdBreak,
                    )
                    seenFields = seenFields or 1
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder finishes the object before the event is
        // constructed.
        composite.endStructure(descriptor)
        if ((seenFields and 0) != 0) {
            throwMissingFieldException(seenFields, 0, descriptor)
        }

        // When index 0 never appeared, bit 1 of seenFields is clear and adBreak is null, matching
        // the omission done by serialize.
        return AdBreakStarted(
            adBreak = if ((seenFields and 1) != 0) decodedAdBreak else null,
        )
    }
}
