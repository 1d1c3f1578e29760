/*
 * Hands out the single PrivFrameSurrogateSerializer instance; the int constructor ignores its
 * argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class PrivFrameSurrogateCompanion {
    public PrivFrameSurrogateCompanion(int marker) {
        this();
    }

    private PrivFrameSurrogateCompanion() {}

    public final KSerializer serializer() {
        return PrivFrameSurrogateSerializer.INSTANCE;
    }
}
