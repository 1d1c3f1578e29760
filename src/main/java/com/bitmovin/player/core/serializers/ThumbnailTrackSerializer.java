/*
 * Converts ThumbnailTrack to and from ThumbnailTrackSurrogate, delegating element-level work to
 * the surrogate's serializer and sharing its descriptor. Decoding chooses a ThumbnailTrack
 * constructor depending on whether the surrogate has an id.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;

import app.surrogate.ThumbnailTrackSurrogate;

public final class ThumbnailTrackSerializer implements go.c {
    public static final ThumbnailTrackSerializer INSTANCE = new ThumbnailTrackSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = ThumbnailTrackSurrogate.Companion.serializer().getDescriptor();

    private ThumbnailTrackSerializer() {
    }

    @Override
    public final Object b(io.c decoder) {
        String trackId;
        ci.c.r(decoder, "decoder");
        ThumbnailTrackSurrogate surrogate = (ThumbnailTrackSurrogate) decoder.A(ThumbnailTrackSurrogate.Companion.serializer());
        String id = surrogate.id;
        String url = surrogate.url;
        // Without an id the url-only constructor is used; for example, a surrogate with url "a"
        // and a null id gives ThumbnailTrack("a").
        if (id == null) {
            ci.c.o(url);
            return new ThumbnailTrack(url);
        }
        ci.c.o(url);
        trackId = surrogate.id;
        return new ThumbnailTrack(url, trackId);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void a(io.d_2 encoder, Object value) {
        Track track = (ThumbnailTrack) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(track, "value");
        // isDefault is written but never read back: decoding passes only url and id to
        // ThumbnailTrack.
        encoder.p(ThumbnailTrackSurrogate.Companion.serializer(), new ThumbnailTrackSurrogate(track.url, track.id, track.isDefault));
    }
}
