/*
 * Converts a SynchronizationConfigEntry to and from two elements: source, a string at index 0, and
 * method, a LiveSynchronizationMethod at index 1. The enum element uses a serializer that p1_2.m
 * builds from the enum's qualified name and its values() array; deserialize and serialize each
 * create it anew. Decoding requires both elements and throws when either is missing.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LiveSynchronizationMethod;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import app.surrogate.ShareMappings;
import util.Checks;

public final class SynchronizationConfigEntrySerializer implements KSerializer {
    public static final SynchronizationConfigEntrySerializer INSTANCE = new SynchronizationConfigEntrySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        // Declares two elements. method is added after source, so it takes index 1, the index that
        // both directions use for the enum.
        final PluginGeneratedSerialDescriptor builder = ShareMappings.createConfiguredItem("com.bitmovin.player.api.live.SynchronizationConfigEntry", null, 2, "source", false);
        builder.addElement("method", false);
        descriptor = builder;
    }
    private SynchronizationConfigEntrySerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = SynchronizationConfigEntrySerializer.descriptor;
        CompositeDecoder inputStream = decoder.beginStructure(descriptor);
        // Both fields start as null and reach the constructor only after the presence check
        // confirms that both were read.
        LiveSynchronizationMethod method = null;
        String source = null;
        int read = 1;
        int elementCount = 0;
        inputStream.decodeSequentially();
        while (read != 0) {
            int index = inputStream.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    source = inputStream.decodeStringElement(descriptor, 0);
                    elementCount |= 1;
                } else if (index == 1) {
                    // Built from the same name and the same values() array as in serialize, so
                    // both directions work over the same set of enum constants.
                    method = (LiveSynchronizationMethod) inputStream.decodeSerializableElement(descriptor, 1, p1_2.m("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values()), method);
                    elementCount |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else
                read = 0;
        }
        inputStream.endStructure(descriptor);
        // For example, input with only source sets elementCount to 1, and 1 & 3 = 1 rather than 3,
        // so the missing-field path runs with seen mask 1 and required mask 3.
        if ((elementCount & 3) != 3) {
            Checks.throwMissingFieldException(elementCount, 3, descriptor);
            // not reached: throwMissingFieldException always throws
            throw null;
        }
        return new SynchronizationConfigEntry(source, method);
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        SynchronizationConfigEntry value = (SynchronizationConfigEntry) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = SynchronizationConfigEntrySerializer.descriptor;
        q4_2 beginField = q4_2.of(encoder.beginStructure(descriptor));
        // source is written before method, following descriptor order.
        beginField.F(descriptor, 0, value.source);
        beginField.E(descriptor, 1, p1_2.m("com.bitmovin.player.api.live.LiveSynchronizationMethod", LiveSynchronizationMethod.values()), value.method);
        beginField.c(descriptor);
    }
}
