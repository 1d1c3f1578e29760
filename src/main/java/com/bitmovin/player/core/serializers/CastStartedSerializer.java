/*
 * Converts PlayerEvent.CastStarted to and from a one-element structure that holds its nullable
 * deviceName string. serialize opens a structure, writes element 0 with the nullable string
 * serializer and closes it. deserialize reads elements by index, records each one it sees in a bit
 * mask, and builds the event only when element 0 was present.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.surrogate.ShareMappings;

public final class CastStartedSerializer implements KSerializer {
    public static final CastStartedSerializer INSTANCE = new CastStartedSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is built from the serial name, a null second argument, an element count
        // of 1 and the single element name deviceName, so index 0 in both methods refers to
        // deviceName.
        descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.CastStarted", null, 1, "deviceName", false);
    }

    private CastStartedSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.CastStarted started = (PlayerEvent.CastStarted) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(started, "value");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        final int index = 0;

        String str = started.deviceName;
        // The nullable element call is used because deviceName may be null; the string serializer
        // handles non-null values.
        structure.encodeNullableSerializableElement(desc, index, StringSerializer.INSTANCE, str);

        structure.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        reader.decodeSequentially();

        String deviceName = null;
        int mask0 = 0;

        boolean z = true;
        while (z) {
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's end-of-structure signal and ends the loop; any index other
                // than 0 throws UnknownFieldException.
                case -1:
                    z = false;
                    break;
                case 0:
                    deviceName = (String) reader.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, deviceName);
                    // Bit 0 records that deviceName was read, even when the decoded value is null.
                    mask0 |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(desc);

        int requiredMask = 1;
        // With requiredMask 1, deviceName must be present. Input with no deviceName element leaves
        // mask0 at 0, so 1 != 0 and the missing-field path runs. An explicit null sets mask0 to 1
        // and yields CastStarted(null).
        if (requiredMask != (mask0 & requiredMask)) {
            KotlinHelpers.throwMissingFieldException(mask0, requiredMask, desc);
            throw null;
        } else {
            return new PlayerEvent.CastStarted(deviceName);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
