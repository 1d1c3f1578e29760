/*
 * Encodes an EventMessage by copying six fields into an EventMessageSurrogate and writing that
 * with the surrogate's serializer. Decoding always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.emsg.EventMessage;

import app.surrogate.EventMessageSurrogate;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EventMessageSerializer implements KSerializer {
    public static final EventMessageSerializer INSTANCE = new EventMessageSerializer();
    /**
     * Taking the descriptor from the surrogate serializer keeps it identical to the structure
     * serialize writes.
     */
    public static final SerialDescriptor descriptor = EventMessageSurrogate.Companion.serializer().getDescriptor();

    private EventMessageSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventMessage eventMessage = (EventMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(eventMessage, "value");
        // The values are passed in the same order as the surrogate descriptor's elements 0 to 5:
        // schemeIdUri, value, durationMs, id, messageData, type.
        EventMessageSurrogate eventMessageSurrogate = new EventMessageSurrogate(eventMessage.schemeIdUri, eventMessage.value, eventMessage.durationMs, eventMessage.id, eventMessage.messageData, eventMessage.type);
        encoder.encodeSerializableValue(EventMessageSurrogate.Companion.serializer(), eventMessageSurrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Every call throws the exception built by ShareMappings.createRequest, so nothing is
        // decoded here.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing EventMessage not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
