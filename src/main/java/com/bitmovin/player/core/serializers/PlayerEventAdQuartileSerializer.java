/*
 * Reads and writes a PlayerEvent.AdQuartile as a one-element structure whose only element,
 * quartile, holds an AdQuartile enum value. Both directions get the element's serializer from
 * p1_2.m, called with the AdQuartile type name and its values array. Reading demands the quartile
 * element and rebuilds the event from it.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.PlayerEvent;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import app.surrogate.ShareMappings;

public final class PlayerEventAdQuartileSerializer implements KSerializer {
    public static final PlayerEventAdQuartileSerializer INSTANCE = new PlayerEventAdQuartileSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private PlayerEventAdQuartileSerializer() {}

    static {
        // Count 1 with quartile and false: the event has a single element, and index 0 is the only
        // one the decoder accepts.
        PluginGeneratedSerialDescriptor f = ShareMappings.createConfiguredItem(
                "com.bitmovin.player.api.event.PlayerEvent.AdQuartile",
                null,
                1,
                "quartile",
                false
        );
        descriptor = f;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        PlayerEvent.AdQuartile adQuartile = (PlayerEvent.AdQuartile) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(adQuartile, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        q4_2 adQuartileEncoder = q4_2.of(valueWriter.beginStructure(descriptor1));
        // The serializer argument is created on each call from the type name and
        // AdQuartile.values(); deserialize builds it the same way, and the two must agree.
        adQuartileEncoder.E(
                descriptor1,
                0,
                p1_2.m("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()),
                adQuartile.getQuartile()
        );

        adQuartileEncoder.endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        // beginStructure and endStructure bracket the loop; the presence check runs only after the
        // structure is closed.
        CompositeDecoder adQuartileDecoder = decoder.beginStructure(descriptor1);
        adQuartileDecoder.decodeSequentially();

        AdQuartile adQuartile = null;
        int i = 0;
        boolean shouldBreak = true;

        while (shouldBreak) {
            int index = adQuartileDecoder.decodeElementIndex(descriptor1);
            if (index == -1) {
                shouldBreak = false;
            } else {
                // Any index but 0 is rejected, since quartile is the only element.
                if (index != 0) throw new UnknownFieldException(index);

                adQuartile = (AdQuartile) adQuartileDecoder.decodeSerializableElement(
                        descriptor1,
                        0,
                        p1_2.m("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()),
                        adQuartile
                );
                // Reading quartile sets bit 1; an empty structure leaves i = 0, which fails the
                // check after endStructure.
                i |= 1;
            }
        }

        adQuartileDecoder.endStructure(descriptor1);
        // quartile is required; the call reports the missing field and does not return
        if ((i & 1) != 1) {
            ci.c.R(i, 1, descriptor1);
            throw null;
        }

        return new PlayerEvent.AdQuartile(adQuartile);
    }
}
