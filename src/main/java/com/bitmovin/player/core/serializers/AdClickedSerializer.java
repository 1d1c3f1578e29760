/*
 * Converts PlayerEvent.AdClicked events to and from kotlinx.serialization structures that carry
 * one element, clickThroughUrl, at index 0. Both directions use the static descriptor built in the
 * static initializer, and callers reach the code through the INSTANCE singleton because the
 * constructor is private. deserialize reads element indices until the decoder reports -1, records
 * element 0 in a bit mask, and rejects input that never supplied it. serialize writes the one
 * nullable string element between a begin and an end structure call.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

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
import util.Checks;

public final class AdClickedSerializer implements KSerializer {
    public static final AdClickedSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    private AdClickedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        reader.decodeSequentially();
        String clickThroughUrl = null;
        // Bit 0 records whether element 0 was read at all, so an explicit null still sets it:
        // presence is tracked, not value.
        int seen = 0;
        boolean loop = true;

        while (loop) {
            int index = reader.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal (CompositeDecoder.DECODE_DONE),
                // which ends the loop.
                case -1:
                    loop = false;
                    break;
                case 0:
                    // The current value is passed as the previous value, so if the key appears
                    // twice the later reading replaces the earlier one.
                    clickThroughUrl = (String) reader.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, clickThroughUrl);
                    seen |= 1;
                    break;
                default:
                    // Only index 0 exists in this descriptor, so any other index aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(serialDescriptor);
        // Example: an empty object leaves seen at 0, and 0 & 1 is 0, so a missing-field error is
        // raised; an object whose clickThroughUrl is null sets seen to 1 and yields an AdClicked
        // with a null URL.
        if (1 != (seen & 1)) {
            Checks.throwMissingFieldException(seen, 1, serialDescriptor);
            throw null;
        } else {
            return new PlayerEvent.AdClicked(clickThroughUrl);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.AdClicked clicked = (PlayerEvent.AdClicked) value;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(clicked, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, clicked.clickThroughUrl);
        composite.endStructure(serialDescriptor);
    }

    static {
        AdClickedSerializer instance = new AdClickedSerializer();
        INSTANCE = instance;
        descriptor = ShareMappings.createConfiguredItem$default("com.bitmovin.player.api.event.PlayerEvent.AdClicked", null, 1, "clickThroughUrl", false);
    }
}
