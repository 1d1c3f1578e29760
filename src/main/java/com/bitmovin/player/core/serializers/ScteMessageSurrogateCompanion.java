/*
 * Returns the shared ScteMessageSurrogateSerializer instance; the int constructor ignores its
 * argument and delegates.
 */
package com.bitmovin.player.core.serializers;

public final class ScteMessageSurrogateCompanion {

    public ScteMessageSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return ScteMessageSurrogateSerializer.instance;
    }

    private ScteMessageSurrogateCompanion() {
    }
}
