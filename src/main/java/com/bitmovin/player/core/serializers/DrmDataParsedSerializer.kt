/*
 * Converts SourceEvent.DrmDataParsed to and from a structure with a single required element, data,
 * that holds a DrmData. DrmData is written and read through a ContextualSerializer with no
 * fallback, so the format's serializers module must provide one. deserialize loops over element
 * indices until -1, records the one field in seenFlags, and throws a missing-field exception if
 * data never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.SourceEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DrmDataParsedSerializer : KSerializer<SourceEvent.DrmDataParsed> {
    /**
     * The element count passed to the descriptor, 1, must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DrmDataParsed", null, 1).apply {
            addElement("data", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.DrmDataParsed) {
        val output = encoder.beginStructure(descriptor)
        // data is encoded as a non-null element, so it has no null marker on the wire.
        output.encodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class, null, emptyArray()), value.data)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.DrmDataParsed {
        val input = decoder.beginStructure(descriptor)

        input.decodeSequentially()
        var data: DrmData? = null
        var seenFlags = 0
        var shouldBreak = true

        while (shouldBreak) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldBreak = false
                0 -> {
                    // Any index other than 0 falls to the else branch and throws
                    // UnknownFieldException.
                    data = input.decodeSerializableElement(descriptor, 0, ContextualSerializer(DrmData::class, null, emptyArray()), data)
                    seenFlags = seenFlags or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // With one field the mask is 1, so seenFlags of 0 means the input had no data element.
        if (1 != (seenFlags and 1)) {
            throwMissingFieldException(seenFlags, 1, descriptor)
        }
        // The flag check above means data was decoded by a non-null serializer before this unwrap.
        return SourceEvent.DrmDataParsed(data!!)
    }
}
