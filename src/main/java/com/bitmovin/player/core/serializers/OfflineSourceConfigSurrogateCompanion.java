/*
 * Returns the shared OfflineSourceConfigSurrogateSerializer instance; the int constructor ignores
 * its argument and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

public final class OfflineSourceConfigSurrogateCompanion {

    public OfflineSourceConfigSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return OfflineSourceConfigSurrogateSerializer.instance;
    }

    private OfflineSourceConfigSurrogateCompanion() {
    }
}
