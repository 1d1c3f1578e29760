/*
 * Converts SubtitleTrack to and from SubtitleTrackSurrogate, letting the surrogate's serializer
 * handle the format in both directions. Encoding copies the track's eight fields into the
 * surrogate. Decoding reads a surrogate with the decoder's A call and copies its fields back into
 * a new SubtitleTrack.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import app.surrogate.SubtitleTrackSurrogate;

/**
 * Serializes SubtitleTrack through SubtitleTrackSurrogate.
 */
public final class SubtitleTrackSerializer implements go.c {
    public static final SubtitleTrackSerializer INSTANCE = new SubtitleTrackSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SubtitleTrackSurrogate.Companion.serializer().getDescriptor();

    private SubtitleTrackSerializer() {
        // Prevent instantiation
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        SubtitleTrack subtitleTrack = (SubtitleTrack) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(subtitleTrack, "value");
        // Arguments follow the surrogate's element order (lang, mimeType, isForced, url, label,
        // id, default, roles), not the track's own field order.
        SubtitleTrackSurrogate surrogate = new SubtitleTrackSurrogate(
            subtitleTrack.language,
            subtitleTrack.mimeType,
            subtitleTrack.isForced,
            subtitleTrack.url,
            subtitleTrack.label,
            subtitleTrack.id,
            subtitleTrack.isDefault,
            subtitleTrack.roles
        );
        encoder.p(SubtitleTrackSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        SubtitleTrackSurrogate surrogate = (SubtitleTrackSurrogate) decoder.A(SubtitleTrackSurrogate.Companion.serializer());
        // The SubtitleTrack constructor takes a different order, url first and isForced last, so
        // every field must stay in its own slot when either side changes.
        return new SubtitleTrack(
            surrogate.url,
            surrogate.mimeType,
            surrogate.label,
            surrogate.id,
            surrogate.lang,
            surrogate.roles,
            surrogate.isDefault,
            surrogate.isForced
        );
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
