/*
 * Returns the single CueEventSurrogateSerializer instance; the int constructor ignores its
 * argument.
 */
package com.bitmovin.player.core.serializers;

public final class CueEventSurrogateCompanion {
    private CueEventSurrogateCompanion() {
    }

    public CueEventSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return CueEventSurrogateSerializer.INSTANCE;
    }
}
