/*
 * Serializes an ID3 general encapsulated object frame in one direction only: serialize copies the
 * frame's six fields into a GeobFrameSurrogate and passes that to the surrogate's serializer,
 * while deserialize always throws. The descriptor is borrowed from the surrogate serializer, so
 * the encoded shape is the surrogate's shape.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.GeobFrame;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import app.surrogate.GeobFrameSurrogate;
import app.surrogate.ShareMappings;
import util.Checks;

public final class GeobFrameSerializer implements KSerializer {
    public static final GeobFrameSerializer INSTANCE = new GeobFrameSerializer();
    /**
     * Taken from the surrogate serializer so that getDescriptor matches the structure that
     * serialize writes.
     */
    public static final SerialDescriptor descriptor = GeobFrameSurrogate.Companion.serializer().getDescriptor();
    private GeobFrameSerializer() {
        super();
    }
    @Override
    public final Object deserialize(final Decoder decoder) {
        // Decoding is not supported; whatever ShareMappings.createRequest returns is thrown, so no
        // value is ever returned.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing GeobFrame not implemented");
    }
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        GeobFrame frame = (GeobFrame) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(frame, "value");
        // Argument order must match the surrogate constructor: mimeType, filename,
        // description, data, id, type.
        final GeobFrameSurrogate surrogate = new GeobFrameSurrogate(frame.mimeType, frame.filename, frame.description, frame.data, frame.id, frame.type);
        encoder.encodeSerializableValue(GeobFrameSurrogate.Companion.serializer(), surrogate);
    }
}
