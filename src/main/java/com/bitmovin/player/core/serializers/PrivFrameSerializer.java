/*
 * Serializes a player PrivFrame by copying its owner, id, type and private bytes into a
 * PrivFrameSurrogate and writing that with the surrogate's serializer, whose descriptor it also
 * reports as its own. deserialize always throws, so PrivFrame values can only be written.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.PrivFrame;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.surrogate.PrivFrameSurrogate;
import app.surrogate.ShareMappings;

public final class PrivFrameSerializer implements KSerializer {
    public static final PrivFrameSerializer INSTANCE = new PrivFrameSerializer();

    public static final SerialDescriptor descriptor;

    private PrivFrameSerializer() {}

    static {
        descriptor = PrivFrameSurrogate.Companion.serializer().getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        PrivFrame privFrame = (PrivFrame) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(privFrame, "value");

        String id = privFrame.getId();
        byte[] privateData = privFrame.getPrivateData();
        String owner = privFrame.getOwner();
        String type = privFrame.getType();

        // The constructor takes owner, id, type, privateData, which differs from the wire order
        // owner, privateData, id, type, so arguments must be matched by name, not by descriptor
        // position.
        PrivFrameSurrogate surrogate = new PrivFrameSurrogate(owner, id, type, privateData);

        valueWriter.encodeSerializableValue(PrivFrameSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing PrivFrame not implemented");
    }
}
