/*
 * serializer() hands back the shared DefaultAdConfigSurrogateSerializer instance; the int
 * constructor just delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

public final class DefaultAdConfigSurrogateCompanion {
    private DefaultAdConfigSurrogateCompanion() {
    }

    public DefaultAdConfigSurrogateCompanion(int $constructor_marker) {
        this();
    }

    public final go.c serializer() {
        return DefaultAdConfigSurrogateSerializer.INSTANCE;
    }
}
