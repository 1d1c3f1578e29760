/*
 * Returns the DefaultLinearAdSurrogate serializer singleton; the int constructor ignores its
 * argument and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DefaultLinearAdSurrogateCompanion {
    public final KSerializer serializer() {
        return DefaultLinearAdSurrogateSerializer.Instance;
    }

    public DefaultLinearAdSurrogateCompanion(int marker) {
        this();
    }

    private DefaultLinearAdSurrogateCompanion() {
    }
}
