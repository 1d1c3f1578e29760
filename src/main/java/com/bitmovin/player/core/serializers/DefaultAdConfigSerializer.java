/*
 * Writes a DefaultAdConfig by copying its replaceContentDuration into a DefaultAdConfigSurrogate
 * and encoding that through the surrogate's own serializer. The descriptor is borrowed from the
 * same serializer, so callers see the surrogate's shape. Reading is not supported.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.advertising.DefaultAdConfig;

import app.surrogate.DefaultAdConfigSurrogate;
import app.surrogate.ShareMappings;

public final class DefaultAdConfigSerializer implements go.c {
    public static final DefaultAdConfigSerializer instance = new DefaultAdConfigSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;


    static {
        descriptor = DefaultAdConfigSurrogate.Companion.serializer().getDescriptor();
    }

    private DefaultAdConfigSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        DefaultAdConfig instance = (DefaultAdConfig) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(instance, "value");
        DefaultAdConfigSurrogate surrogate = new DefaultAdConfigSurrogate(instance.replaceContentDuration);
        encoder.p(DefaultAdConfigSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        // Every decode attempt ends here with the exception built by ShareMappings, whatever the
        // input holds.
        throw ShareMappings.createUnsupportedException(decoder, "decoder", "Deserializing DefaultAdConfig is not implemented");
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
