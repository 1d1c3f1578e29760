/*
 * Writes an id3 UrlLinkFrame by copying its description, url, id and type into an
 * UrlLinkFrameSurrogate, which the surrogate's serializer encodes. The descriptor is the
 * surrogate's, so both describe one shape. Reading is not supported, and b always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame;

import app.surrogate.ShareMappings;
import app.surrogate.UrlLinkFrameSurrogate;

public final class UrlLinkFrameSerializer implements go.c {
    public static final UrlLinkFrameSerializer INSTANCE = new UrlLinkFrameSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = UrlLinkFrameSurrogate.Companion.serializer().getDescriptor();

    private UrlLinkFrameSerializer() {
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Writes the frame through its surrogate.
    @Override
    public void a(io.d_2 value, Object obj) {
        UrlLinkFrame value2 = (UrlLinkFrame) obj;
        ci.c.r(value, "encoder");
        ci.c.r(value2, "value");
        // The arguments are passed in the order description, url, id, type, and that order must
        // follow the surrogate constructor's parameter order.
        value.p(UrlLinkFrameSurrogate.Companion.serializer(), new UrlLinkFrameSurrogate(value2.description, value2.url, value2.id, value2.type));
    }

    @Override
    public Object b(io.c decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing of UrlLinkFrame not implemented");
    }
}
