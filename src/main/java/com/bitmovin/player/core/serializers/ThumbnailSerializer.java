/*
 * Converts a Thumbnail to and from a ThumbnailCueSurrogate, using the surrogate serializer both
 * for the descriptor and for the encoded form. Both directions copy the same eight values position
 * by position, so a round trip returns the values unchanged.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import helpers.KotlinHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.surrogate.ThumbnailCueSurrogate;

public final class ThumbnailSerializer implements KSerializer {
    public static final ThumbnailSerializer INSTANCE = new ThumbnailSerializer();

    public static final SerialDescriptor descriptor;

    private ThumbnailSerializer() {
    }

    static {
        descriptor = ThumbnailCueSurrogate.Companion.serializer().getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Thumbnail thumbnail = (Thumbnail) value;
        KotlinHelpers.checkNotNullParameter(encoder, "encoder");
        KotlinHelpers.checkNotNullParameter(thumbnail, "value");

        // The surrogate's constructor takes start, end, left, top, right, bottom, uri, text (its
        // fields are written start, end, uri, text, then the four bounds).
        ThumbnailCueSurrogate surrogate = new ThumbnailCueSurrogate(
                thumbnail.start, thumbnail.end, thumbnail.x, thumbnail.y,
                thumbnail.width, thumbnail.height, thumbnail.uri, thumbnail.text);

        encoder.encodeSerializableValue((ThumbnailCueSurrogate.Companion.serializer()), surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KotlinHelpers.checkNotNullParameter(decoder, "decoder");

        ThumbnailCueSurrogate surrogate = (ThumbnailCueSurrogate) decoder.decodeSerializableValue((ThumbnailCueSurrogate.Companion.serializer()));

        // This is the reverse mapping: right and bottom come back as the fifth and sixth Thumbnail
        // arguments, the same positions serialize read width and height from, so the two mappings
        // must change together.
        Thumbnail thumbnail = new Thumbnail(surrogate.start, surrogate.end, surrogate.left, surrogate.top,
                surrogate.right, surrogate.bottom, surrogate.uri, surrogate.text);

        return thumbnail;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
