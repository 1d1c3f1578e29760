/*
 * Converts a ViewingDirection to and from a ViewingDirectionSurrogate holding pitch, roll and yaw,
 * and lets the surrogate's serializer do the actual encoding and decoding. The descriptor is the
 * surrogate serializer's descriptor, so both directions use the same structure.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;

import app.surrogate.ViewingDirectionSurrogate;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ViewingDirectionSerializer implements KSerializer {

    public static final ViewingDirectionSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    private ViewingDirectionSerializer() {
        // Empty private constructor
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ViewingDirection value = (ViewingDirection) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        // Values go out in pitch, roll, yaw order and are read back by the same names in
        // deserialize, so a round trip keeps each angle in its place.
        ViewingDirectionSurrogate surrogate = new ViewingDirectionSurrogate(value.getPitch(), value.getRoll(), value.getYaw());
        encoder.encodeSerializableValue(ViewingDirectionSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Decoding relies on the surrogate serializer for the structure, then builds a new
        // ViewingDirection from the three fields.
        ViewingDirectionSurrogate surrogate = (ViewingDirectionSurrogate) decoder.decodeSerializableValue(ViewingDirectionSurrogate.Companion.serializer());
        return new ViewingDirection(surrogate.pitch, surrogate.roll, surrogate.yaw);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        INSTANCE = new ViewingDirectionSerializer();
        // Taking the descriptor from the surrogate serializer means the described shape is exactly
        // what serialize writes and deserialize reads.
        descriptor = ViewingDirectionSurrogate.Companion.serializer().getDescriptor();
    }
}
