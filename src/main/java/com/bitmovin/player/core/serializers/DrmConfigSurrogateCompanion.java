/*
 * Hands out the single DrmConfigSurrogateSerializer instance; the int constructor ignores its
 * argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DrmConfigSurrogateCompanion {
    public DrmConfigSurrogateCompanion(int marker) {
        this();
    }

    private DrmConfigSurrogateCompanion() {}

    public final KSerializer serializer() {
        return DrmConfigSurrogateSerializer.INSTANCE;
    }
}
