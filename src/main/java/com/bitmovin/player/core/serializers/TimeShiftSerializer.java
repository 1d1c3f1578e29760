/*
 * Writes and reads a PlayerEvent.TimeShift as a structure of two doubles: position at index 0 and
 * target at index 1. Both are required, so deserialize checks its bit mask after the read loop
 * before it builds the event. serialize writes both elements from the descriptor built once in the
 * static block.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Preconditions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;

public final class TimeShiftSerializer implements KSerializer {
    public static final TimeShiftSerializer INSTANCE = new TimeShiftSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The call gets the serial name, element count 2 and the required first element, position;
        // target is then added as index 1.
        PluginGeneratedSerialDescriptor serialDescriptor = ShareMappings.descriptorWithElement("com.bitmovin.player.api.event.PlayerEvent.TimeShift", null, 2, "position", false);
        serialDescriptor.addElement("target", false);
        descriptor = serialDescriptor;
    }

    private TimeShiftSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.TimeShift shift = (PlayerEvent.TimeShift) value;
        Preconditions.checkNotNullParameter(encoder, "encoder");
        Preconditions.checkNotNullParameter(shift, "value");
        PluginGeneratedSerialDescriptor descriptor = TimeShiftSerializer.descriptor;
        q4_2 elementEncoder = q4_2.of(encoder.beginStructure(descriptor));
        elementEncoder.y(descriptor, 0, shift.position);
        elementEncoder.y(descriptor, 1, shift.target);
        elementEncoder.c(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = TimeShiftSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        structure.decodeSequentially();
        double position = 0.0;
        // position and target start at 0.0, but that value never reaches the event because both
        // fields are required.
        double target = 0.0;
        int more = 1;
        int seenFields = 0;
        while (more != 0) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    more = 0;
                    break;
                case 0:
                    position = structure.decodeDoubleElement(descriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    target = structure.decodeDoubleElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                default:
                    // An index other than 0, 1 or the -1 end marker aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(descriptor);
        // For example, input with only position gives seenFields 1, and 1 & 3 = 1 is not 3, so the
        // missing-field path runs; position and target together give 3 and pass.
        if (3 != (seenFields & 3)) {
            Preconditions.throwMissingFieldException(seenFields, 3, descriptor);
            throw null;
        }
        // The arguments go as position then target, matching indices 0 and 1.
        return new PlayerEvent.TimeShift(position, target);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
