/*
 * Hands out the shared RemoteControlConfigSurrogateSerializer; the int constructor ignores its
 * value.
 */
package com.bitmovin.player.core.serializers;

public final class RemoteControlConfigSurrogateCompanion {
    private RemoteControlConfigSurrogateCompanion() {
    }

    public RemoteControlConfigSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return RemoteControlConfigSurrogateSerializer.INSTANCE;
    }
}
