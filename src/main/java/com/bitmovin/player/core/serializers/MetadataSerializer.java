/*
 * Writes Metadata through MetadataSurrogate. The surrogate is built from a new ArrayList holding
 * the entries plus the startTime, and the surrogate's serializer encodes it. Reading is not
 * supported, and b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.Metadata;

import app.surrogate.MetadataSurrogate;
import app.surrogate.ShareMappings;

import java.util.ArrayList;
import java.util.List;

public final class MetadataSerializer implements go.c {
    public static final MetadataSerializer INSTANCE = new MetadataSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = MetadataSurrogate.Companion.serializer().getDescriptor();

    private MetadataSerializer() {
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Copies the entries into a new list and writes them through the surrogate.
    @Override
    public void a(io.d_2 value, Object obj) {
        Metadata value2 = (Metadata) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        List entries = value2.entries;
        // The list is presized to the entry count, and each index from 0 to size - 1 is visited
        // once in order, so the copy keeps the entry order.
        int size2 = entries.size();
        ArrayList arrayList = new ArrayList(size2);
        int i = 0;
        while (i < size2) {
            ci.c.r(entries, "<this>");
            // Index i is looked up only when it lies between 0 and ci.c.G(entries). Otherwise the
            // element is null, and ci.c.o then receives that null.
            Metadata.Entry entry = (Metadata.Entry) ((i < 0 || i > ci.c.G(entries)) ? null : entries.get(i));
            ci.c.o(entry);
            arrayList.add(entry);
            i++;
        }
        // The surrogate receives the new list, not the Metadata's own list object.
        value.p(MetadataSurrogate.Companion.serializer(), new MetadataSurrogate(arrayList, value2.startTime));
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing Metadata not implemented");
    }
}
