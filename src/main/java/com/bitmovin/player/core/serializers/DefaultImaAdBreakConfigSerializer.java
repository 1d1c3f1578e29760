/*
 * Serializes an ImaAdBreakConfigImpl by copying six of its fields into a
 * DefaultImaAdBreakConfigSurrogate and encoding that with the surrogate's serializer. Decoding
 * through b always throws via ShareMappings.notImplemented.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl;

import app.surrogate.DefaultImaAdBreakConfigSurrogate;
import app.surrogate.ShareMappings;

public final class DefaultImaAdBreakConfigSerializer implements go.c {
    public static final DefaultImaAdBreakConfigSerializer INSTANCE = new DefaultImaAdBreakConfigSerializer();
    /**
     * The descriptor comes from the surrogate's serializer, so it reflects the surrogate's
     * elements rather than ImaAdBreakConfigImpl's.
     */
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = DefaultImaAdBreakConfigSurrogate.Companion.serializer().getDescriptor();

    private DefaultImaAdBreakConfigSerializer() {
        // Prevent instantiation.
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        ImaAdBreakConfigImpl adBreakConfig = (ImaAdBreakConfigImpl) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(adBreakConfig, "value");
        // Six fields are copied in the surrogate's constructor order: replaceContentDuration, id,
        // fallbackTags, position, skippableAfter, tag.
        DefaultImaAdBreakConfigSurrogate surrogate = new DefaultImaAdBreakConfigSurrogate(
            adBreakConfig.itemDuration,
            adBreakConfig.id,
            adBreakConfig.fallbackTags,
            adBreakConfig.position,
            adBreakConfig.startTime,
            adBreakConfig.tag
        );
        encoder.p(DefaultImaAdBreakConfigSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.notImplemented(decoder, "decoder", "Deserializing DefaultImaAdBreakConfig is not implemented");
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
