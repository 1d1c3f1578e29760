/*
 * serializer() returns the shared SubtitleTrackSurrogateSerializer instance; the int constructor
 * only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

public final class SubtitleTrackSurrogateCompanion {
    private SubtitleTrackSurrogateCompanion() {
    }

    public SubtitleTrackSurrogateCompanion(int $constructor_marker) {
        this();
    }

    public final go.c serializer() {
        return SubtitleTrackSurrogateSerializer.INSTANCE;
    }
}
