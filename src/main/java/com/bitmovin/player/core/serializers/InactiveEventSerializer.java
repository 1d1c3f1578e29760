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

public final class InactiveEventSerializer implements KSerializer {
    public static final InactiveEventSerializer INSTANCE = new InactiveEventSerializer();


    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Zero elements, because the event carries no data.
        descriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Inactive", null, 0);
    }

    private InactiveEventSerializer() {
    }

    /**
     * Writes an empty structure. Beginning and ending it still frames the value, for example as {}
     * in JSON.
     */
    @Override
    public final void serialize(Encoder encoder, Object inactive) {
        PlayerEvent.Inactive inactive1 = (PlayerEvent.Inactive) inactive;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(inactive1, "value");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        structure.endStructure(desc);

    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        reader.decodeSequentially();

        boolean z = true;
        // Any element index other than -1 (done) throws UnknownFieldException, so any element the
        // decoder reports is rejected.
        while (z) {
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(desc);

        // no required fields
        return new PlayerEvent.Inactive();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
