/*
 * Converts PlayerEvent.Play to and from a one-element structure holding its playback time as a
 * double. serialize writes element 0 through a StructureWriter that wraps the composite encoder.
 * deserialize loops over element indices, tracks the elements it sees in a bit mask, and builds
 * the event only if time was read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import com.google.android.gms.internal.measurement.StructureWriter;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.surrogate.ShareMappings;

public final class PlayEventSerializer implements KSerializer {
    public static final PlayEventSerializer INSTANCE = new PlayEventSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is built from the serial name, one element named time, and a final
        // argument of false, unlike the true passed for PlaybackConfig's optional elements.
        descriptor = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.PlayerEvent.Play", null, 1, "time", false);
    }

    private PlayEventSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlayerEvent.Play play = (PlayerEvent.Play) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(play, "value");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        // The writer wraps the composite encoder returned by beginStructure, and the structure is
        // later closed through the same writer.
        StructureWriter writer = new StructureWriter(encoder.beginStructure(desc));
        final int index = 0;

        double time = play.time;
        writer.encodeDoubleElement(desc, index, time);

        writer.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor desc = this.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        reader.decodeSequentially();

        // 0.0 is only a placeholder. It is never returned for input without time, because that
        // input fails the mask check.
        double time = 0.0;
        int mask0 = 0;
        boolean z = true;
        while (z) {
            int index = reader.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // If index 0 arrives twice, the last value wins and the mask bit is simply set
                    // again.
                    time = reader.decodeDoubleElement(desc, 0);
                    mask0 |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        reader.endStructure(desc);

        // With requiredMask 1, input lacking time leaves mask0 at 0 and takes the missing-field
        // path. Input with time 12.5 gives mask0 1 and returns Play(12.5).
        int requiredMask = 1;
        if (requiredMask != (mask0 & requiredMask)) {
            KotlinHelpers.throwMissingFieldException(mask0, requiredMask, desc);
            throw null;
        } else {
            return new PlayerEvent.Play(time);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
