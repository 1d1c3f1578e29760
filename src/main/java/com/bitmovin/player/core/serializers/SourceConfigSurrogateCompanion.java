/*
 * Gives access to the shared SourceConfigSurrogateSerializer instance; the int constructor ignores
 * its argument.
 */
package com.bitmovin.player.core.serializers;

public final class SourceConfigSurrogateCompanion {
    public SourceConfigSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return SourceConfigSurrogateSerializer.INSTANCE;
    }

    private SourceConfigSurrogateCompanion() {
    }
}
