/*
 * Converts an AdSystem to and from a two-element structure: a required name string at index 0 and
 * a version string at index 1. The version may be null but must still appear in the input. The
 * static descriptor fixes those indices, and serialize and deserialize both address elements by
 * them, so reordering the addElement calls would misalign every read and write.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.vast.AdSystem;
import com.google.android.gms.internal.measurement.StructWriter;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

public final class AdSystemSerializer implements KSerializer {
    public static final AdSystemSerializer INSTANCE = new AdSystemSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The helper gets the serial name, an element count of 2 and the first element "name".
        // "version" is added next, so it takes index 1, matching the indices used below.
        PluginGeneratedSerialDescriptor field = ShareMappings.createConfiguredItem("com.bitmovin.player.api.advertising.vast.AdSystem", null, 2, "name", false);
        field.addElement("version", false);
        descriptor = field;
    }

    private AdSystemSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AdSystem adSystem = (AdSystem) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adSystem, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        StructWriter structWriter = new StructWriter(encoder.beginStructure(descriptor2));
        structWriter.encodeStringElement(descriptor2, 0, adSystem.name);
        // Version goes through the nullable path, so a null version is written explicitly rather
        // than left out.
        structWriter.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, adSystem.version);
        structWriter.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // The result of decodeSequentially is not used. Elements are always read through the
        // decodeElementIndex loop below, which takes them in any order.
        beginStructure.decodeSequentially();
        String str2 = null;
        String str3 = null;
        int i2 = 0;
        boolean z = true;
        while (z) {
            int readCount = beginStructure.decodeElementIndex(descriptor2);
            // -1 is the decoder's end-of-structure signal. Any index other than 0 or 1 throws
            // UnknownFieldException.
            if (readCount != -1) {
                if (readCount == 0) {
                    str2 = beginStructure.decodeStringElement(descriptor2, 0);
                    // Bit 1 marks name as seen and bit 2 marks version. A repeated element
                    // overwrites the value and sets the same bit again.
                    i2 |= 1;
                } else if (readCount == 1) {
                    str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str3);
                    i2 |= 2;
                } else {
                    throw new UnknownFieldException(readCount);
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Both bits are required. If only name arrived, i2 is 1 and 1 & 3 is 1, not 3, so the
        // missing-field exception is raised before any AdSystem is built.
        if (3 != (i2 & 3)) {
            Intrinsics.throwMissingFieldException(i2, 3, descriptor2);
            throw null;
        }
        return new AdSystem(str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
