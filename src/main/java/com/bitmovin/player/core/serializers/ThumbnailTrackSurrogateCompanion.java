package com.bitmovin.player.core.serializers;

/**
 * Gives access to the shared ThumbnailTrackSurrogateSerializer instance.
 */
public final class ThumbnailTrackSurrogateCompanion {
    /**
     * The int argument is ignored; it only forwards to the private constructor.
     */
    public ThumbnailTrackSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return ThumbnailTrackSurrogateSerializer.INSTANCE;
    }

    private ThumbnailTrackSurrogateCompanion() {
    }
}
