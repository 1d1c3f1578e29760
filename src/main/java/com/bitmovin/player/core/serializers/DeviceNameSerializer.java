/*
 * Converts DeviceDescription.DeviceName to and from a one-element structure holding the name
 * string at index 0. serialize writes that single element. deserialize loops over the indices the
 * decoder reports, accepts only index 0 and then -1, and builds a DeviceName only if index 0 was
 * seen at least once.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.DeviceDescription;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import app.surrogate.ShareMappings;

public final class DeviceNameSerializer implements KSerializer {

    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final DeviceNameSerializer INSTANCE = new DeviceNameSerializer();

    static {
        // Built from the serial name, an element count of 1 and the single element name "name".
        descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.DeviceDescription.DeviceName", null, 1, "name", false);
    }

    private DeviceNameSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        DeviceDescription.DeviceName deviceName = (DeviceDescription.DeviceName) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(deviceName, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        q4_2 elementEncoder = q4_2.of(encoder.beginStructure(serialDesc));
        elementEncoder.F(serialDesc, 0, deviceName.name);
        elementEncoder.c(serialDesc);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is not used; the loop below always drives decoding.
        compositeDecoder.decodeSequentially();
        int decoding = 1;
        int mask = 0;
        String name = null;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                decoding = 0;
            } else {
                // Only index 0 is a known element; any other index except -1 throws
                // UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                name = compositeDecoder.decodeStringElement(serialDesc, 0);
                // If index 0 is reported more than once, each read overwrites name, so the last
                // value wins.
                mask |= 1;
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // Example: an empty structure leaves mask at 0, and 0 & 1 is not 1, so the mask, the
        // expected 1 and the descriptor go to ci.c.R and the following throw null keeps
        // construction from being reached.
        if (1 != (mask & 1)) {
            ci.c.R(mask, 1, serialDesc);
            throw null;
        }
        return new DeviceDescription.DeviceName(name);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
