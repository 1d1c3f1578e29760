/*
 * Converts a CastPayload to and from a two-element structure: currentTime, a double at index 0,
 * and deviceName, a nullable string at index 1. Both methods share the static descriptor, so the
 * indices used in deserialize and serialize must stay aligned with the order in which the
 * descriptor declares the elements. Deserialize records each index it receives in a bitmask and
 * rejects input that lacks either element.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.data.CastPayload;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;
import util.Checks;

public final class CastPayloadSerializer implements KSerializer {
    public static final CastPayloadSerializer INSTANCE = new CastPayloadSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // Declares two elements. deviceName is added after currentTime, so it takes index 1, which
        // matches the indices used in both methods below.
        final PluginGeneratedSerialDescriptor builder = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.data.CastPayload", null, 2, "currentTime", false);
        builder.addElement("deviceName", false);
        descriptor = builder;
    }
    private CastPayloadSerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = CastPayloadSerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        double currentTime = 0.0;
        String deviceName = null;
        // Stays nonzero until decodeElementIndex returns -1, the end-of-structure marker.
        int read = 1;
        // Bit 1 marks currentTime as seen and bit 2 marks deviceName. A repeated element sets the
        // same bit again.
        int elementCount = 0;
        inputStream.decodeSequentially();
        while (read != 0) {
            int index = inputStream.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    currentTime = inputStream.decodeDoubleElement(descriptor, 0);
                    elementCount |= 1;
                } else if (index == 1) {
                    // The value already read is passed in as the previous value for this element.
                    deviceName = (String) inputStream.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, deviceName);
                    elementCount |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else
                read = 0;
        }
        inputStream.endStructure(descriptor);
        // Both bits must be set. For example, input that carries only currentTime leaves
        // elementCount at 1, and 1 & 3 = 1, so the missing-field path runs with seen mask 1 and
        // required mask 3.
        if ((elementCount & 3) != 3) {
            Checks.throwMissingFieldException(elementCount, 3, descriptor);
            // not reached: throwMissingFieldException always throws
            throw null;
        }
        return new CastPayload(currentTime, deviceName);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        CastPayload value = (CastPayload) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = CastPayloadSerializer.descriptor;
        q4_2 beginField = q4_2.of(encoder.beginStructure(descriptor));
        // Elements are written in index order, 0 and then 1, which is the same order the
        // descriptor declares them in.
        beginField.y(descriptor, 0, value.currentTime);
        beginField.i(descriptor, 1, StringSerializer.INSTANCE, value.deviceName);
        beginField.c(descriptor);
    }
}
