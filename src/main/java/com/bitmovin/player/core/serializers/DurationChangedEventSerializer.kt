/*
 * A hand-written serializer for SourceEvent.DurationChanged in the plugin's generated shape. The
 * suppressions give access to internal kotlinx.serialization helpers. serialize always writes both
 * doubles in index order. deserialize accepts them in either order, records each one read in a bit
 * mask, and rejects input that lacks either. It throws for any index other than 0 or 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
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
 * Serializer for SourceEvent.DurationChanged with two required doubles, oldDuration (index 0)
 * and newDuration (index 1).
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DurationChangedEventSerializer : KSerializer<SourceEvent.DurationChanged> {
    /**
     * The serial name is the event's full class name. The index of each addElement call below is
     * the index used when encoding and decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.DurationChanged",
        null,
        2,
    ).apply {
        // false makes oldDuration required; deserialize enforces this through the mask.
        addElement("oldDuration", false)
        addElement("newDuration", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.DurationChanged) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally: neither element is optional, so there is no default check as in
        // AdSurveySerializer.
        output.encodeDoubleElement(descriptor, 0, value.oldDuration)
        output.encodeDoubleElement(descriptor, 1, value.newDuration)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.DurationChanged {
        val input = decoder.beginStructure(descriptor)
        // The result is ignored, so the elements are always read through decodeElementIndex.
        input.decodeSequentially()
        // 0.0 is only a placeholder; the mask check rejects input that leaves either value unread.
        var oldDuration = 0.0
        var newDuration = 0.0
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // Elements may come in either order. A repeated index overwrites the earlier value, so
            // the last one wins.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    oldDuration = input.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    newDuration = input.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Both elements are required: bits 1 and 2 must be set.
        if (3 != (seen and 3)) {
            // Example: input with only newDuration sets seen to 2, and 2 and 3 is 2, not 3, so
            // this throws and names oldDuration as missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both values are set here, because the mask check above passed.
        return SourceEvent.DurationChanged(oldDuration, newDuration)
    }
}
