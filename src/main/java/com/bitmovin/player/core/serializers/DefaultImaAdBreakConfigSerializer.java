package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl;

import app.surrogate.DefaultImaAdBreakConfigSurrogate;
import app.surrogate.ShareMappings;

public final class DefaultImaAdBreakConfigSerializer implements go.c {
    public static final DefaultImaAdBreakConfigSerializer INSTANCE = new DefaultImaAdBreakConfigSerializer();
    public static final ho.g_2 descriptor = DefaultImaAdBreakConfigSurrogate.serializerCompanion.serializer().getDescriptor();

    private DefaultImaAdBreakConfigSerializer() {
        // Prevent instantiation.
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        // Only ImaAdBreakConfigImpl is accepted. Any other value fails the cast with
        // ClassCastException.
        ImaAdBreakConfigImpl adBreakConfig = (ImaAdBreakConfigImpl) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(adBreakConfig, "value");
        // Six fields are copied in the surrogate's constructor order: tag, duration, startTime,
        // id, position, fallbackTags.
        DefaultImaAdBreakConfigSurrogate surrogate = new DefaultImaAdBreakConfigSurrogate(
            adBreakConfig.tag,
            adBreakConfig.duration,
            adBreakConfig.startTime,
            adBreakConfig.id,
            adBreakConfig.position,
            adBreakConfig.fallbackTags
        );
        encoder.p(DefaultImaAdBreakConfigSurrogate.serializerCompanion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        // Always throws. Ad break configs can be written with this serializer but not read back.
        throw ShareMappings.notImplemented(decoder, "decoder", "Deserializing DefaultImaAdBreakConfig is not implemented");
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
