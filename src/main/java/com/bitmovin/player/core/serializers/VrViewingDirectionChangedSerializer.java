/*
 * Treats PlayerEvent.VrViewingDirectionChanged as a structure with no elements. serialize opens
 * and closes an empty structure, and deserialize accepts only an empty one and returns a new
 * event. No field of the event instance is written or read, so nothing from it survives a round
 * trip.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class VrViewingDirectionChangedSerializer implements KSerializer {
    public static final VrViewingDirectionChangedSerializer INSTANCE = new VrViewingDirectionChangedSerializer();
    /**
     * An element count of 0 and a null generated serializer; the descriptor carries only the
     * serial name.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged",
            null, 0);

    private VrViewingDirectionChangedSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PlayerEvent.VrViewingDirectionChanged changed = (PlayerEvent.VrViewingDirectionChanged) obj;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(changed, "value");
        PluginGeneratedSerialDescriptor descriptor = VrViewingDirectionChangedSerializer.descriptor;
        // Opening and closing the structure still emits an empty structure rather than nothing,
        // for example {} in JSON.
        encoder.beginStructure(descriptor).endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = VrViewingDirectionChangedSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        int more = 1;
        // The loop can only end on -1; since no elements are declared, any other index throws at
        // once.
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // A new instance is built with no arguments; nothing read from the input goes into it.
        return new PlayerEvent.VrViewingDirectionChanged();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
