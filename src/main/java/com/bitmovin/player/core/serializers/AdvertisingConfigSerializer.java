/*
 * Serializes an AdvertisingConfig by copying its schedule, wrapped in a ScheduleSurrogate, and its
 * imaUiElements into an AdvertisingConfigSurrogate. It then passes that surrogate to encoder.p
 * together with the surrogate's own serializer, so the written shape is the surrogate's. Decoding
 * through b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdvertisingConfig;

import app.surrogate.AdvertisingConfigSurrogate;
import app.surrogate.ScheduleSurrogate;
import app.surrogate.ShareMappings;

/**
 * Serializes AdvertisingConfig through AdvertisingConfigSurrogate; deserialization is not supported.
 */
public final class AdvertisingConfigSerializer implements go.c {
    public static final AdvertisingConfigSerializer INSTANCE = new AdvertisingConfigSerializer();
    /**
     * The descriptor is taken from the surrogate's serializer, so it describes the layout that a
     * actually writes rather than AdvertisingConfig's own fields.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = AdvertisingConfigSurrogate.Companion.serializer().getDescriptor();

    private AdvertisingConfigSerializer() {
        // Prevent instantiation.
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        AdvertisingConfig advertisingConfig = (AdvertisingConfig) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(advertisingConfig, "value");
        // Constructor arguments go in schedule, imaUiElements order, the same as element indices 0
        // and 1 in AdvertisingConfigSurrogateSerializer.
        AdvertisingConfigSurrogate surrogate = new AdvertisingConfigSurrogate(
            new ScheduleSurrogate(advertisingConfig.schedule),
            advertisingConfig.imaUiElements
        );
        encoder.p(AdvertisingConfigSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        // b never returns a value; it throws whatever ShareMappings.notImplemented gives back for
        // this message.
        throw ShareMappings.notImplemented(decoder, "decoder", "Deserializing AdvertisingConfig not implemented");
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
