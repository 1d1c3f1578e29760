/*
 * Returns the single AudioTrackSurrogateSerializer instance; the int constructor argument is
 * ignored.
 */
package com.bitmovin.player.core.serializers;

public final class AudioTrackSurrogateCompanion {
    private AudioTrackSurrogateCompanion() {
    }

    public AudioTrackSurrogateCompanion(int unused) {
        this();
    }

    public final go.c serializer() {
        return AudioTrackSurrogateSerializer.INSTANCE;
    }
}
