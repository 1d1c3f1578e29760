/*
 * serializer() returns the shared AdvertisingConfigSurrogateSerializer instance; the int
 * constructor only delegates to the private no-argument one.
 */
package com.bitmovin.player.core.serializers;

public final class AdvertisingConfigSurrogateCompanion {
    private AdvertisingConfigSurrogateCompanion() {
    }

    public AdvertisingConfigSurrogateCompanion(int $constructor_marker) {
        this();
    }

    public final go.c serializer() {
        return AdvertisingConfigSurrogateSerializer.INSTANCE;
    }
}
