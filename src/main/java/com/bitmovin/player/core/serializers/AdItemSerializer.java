/*
 * Writes an AdItem as one of two surrogate shapes, chosen by how many ad sources it has, and
 * refuses to read one back. A single source gives a SingleSourceAdItemSurrogate holding the
 * position and that source's tag. Any other count gives a MultiSourceAdItemSurrogate holding the
 * position and one AdItemPropertyUrl per source. getDescriptor reports the single-source
 * surrogate's descriptor, even when the multi-source shape is written.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.surrogate.AdItemPropertyUrl;
import app.surrogate.MultiSourceAdItemSurrogate;
import app.surrogate.ShareMappings;
import app.surrogate.SingleSourceAdItemSurrogate;

public final class AdItemSerializer implements KSerializer {

    public static final SerialDescriptor descriptor;

    public static final AdItemSerializer INSTANCE = new AdItemSerializer();

    static {
        // Resolved once at class initialisation from the single-source surrogate's serializer, and
        // shared by every call to getDescriptor.
        descriptor = SingleSourceAdItemSurrogate.Companion.serializer().getDescriptor();
    }

    private AdItemSerializer() {
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        AdItem item = (AdItem) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(item, "value");
        AdSource[] adSourceArr = item.sources;
        // c is 1 only when there is exactly one source; zero or two or more sources take the
        // multi-source path below. For example, three sources give 65535 and a list of three
        // entries.
        char c = adSourceArr.length == 1 ? (char) 1 : (char) 65535;
        String str = item.position;
        if (c == 1) {
            Object singleSourceCompanion = SingleSourceAdItemSurrogate.Companion;
            AdSourceType.Companion companion = AdSourceType.Companion;
            // Only the first and only source's tag is carried into the surrogate, next to the
            // item's position.
            String str2 = adSourceArr[0].tag;
            SingleSourceAdItemSurrogate singleSourceAdItemSurrogate = new SingleSourceAdItemSurrogate(str, str2);
            encoder.encodeSerializableValue(SingleSourceAdItemSurrogate.Companion.serializer(), singleSourceAdItemSurrogate);
            return;
        }
        AdSourceType.Companion companion2 = AdSourceType.Companion;
        // The list is presized to the source count and filled in source order, one
        // AdItemPropertyUrl per tag; an empty sources array yields an empty list.
        ArrayList arrayList = new ArrayList(adSourceArr.length);
        for (AdSource adSource : adSourceArr) {
            String str3 = adSource.tag;
            arrayList.add(new AdItemPropertyUrl(str3));
        }
        MultiSourceAdItemSurrogate multiSourceAdItemSurrogate = new MultiSourceAdItemSurrogate(str, arrayList);
        encoder.encodeSerializableValue(MultiSourceAdItemSurrogate.Companion.serializer(), multiSourceAdItemSurrogate);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Never returns normally: it throws whatever ShareMappings.createRequest builds from the
        // decoder and this message.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserialization of AdItem not implemented");
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
