/*
 * Writes DefaultLinearAd by copying its nine fields, including the nested AdData, into a
 * DefaultLinearAdSurrogate and encoding that with the surrogate's serializer. This class also
 * reports that serializer's descriptor. Reading back is not supported, because deserialize always
 * throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.core.advertising.DefaultLinearAd;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.surrogate.DefaultLinearAdSurrogate;
import app.surrogate.ShareMappings;

/**
 * A custom serializer for [DefaultLinearAd].
 */
public final class LinearAdSerializer implements KSerializer {
    public static final LinearAdSerializer INSTANCE = new LinearAdSerializer();

    public static final SerialDescriptor descriptor;

    static {
        // This is the surrogate serializer's descriptor, so the shape reported matches the one
        // serialize writes.
        descriptor = DefaultLinearAdSurrogate.Companion.serializer().getDescriptor();
    }

    private LinearAdSerializer() {

    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultLinearAd ad = (DefaultLinearAd) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(ad, "value");

        Object companion = DefaultLinearAdSurrogate.Companion;

        int width = ad.width;
        int height = ad.height;
        boolean linear = ad.isLinear;
        String id = ad.id;
        String mediaFileUrl = ad.mediaFileUrl;
        String clickThroughUrl = ad.clickThroughUrl;
        AdData data = ad.data;
        double duration = ad.duration;
        // skippableAfter is a nullable Double while duration is a primitive double, so a missing
        // skip offset is carried as null.
        Double skippableAfter = ad.skippableAfter;

        // Positional surrogate arguments, in the surrogate constructor's order.
        DefaultLinearAdSurrogate surrogateArg = new DefaultLinearAdSurrogate(width, height, linear, id, mediaFileUrl, clickThroughUrl, data, duration, skippableAfter);

        // Field names and layout come from the surrogate's serializer, not from this class.
        encoder.encodeSerializableValue(DefaultLinearAdSurrogate.Companion.serializer(), surrogateArg);

    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Always throws with the not-implemented message, so this serializer is write-only.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing DefaultLinearAd not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
