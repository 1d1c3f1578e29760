/*
 * Exposes DefaultOverlayAdSurrogateSerializer.INSTANCE through serializer(); the int constructor
 * only forwards to the private no-argument one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DefaultOverlayAdSurrogateCompanion {
    private DefaultOverlayAdSurrogateCompanion() {
    }

    public DefaultOverlayAdSurrogateCompanion(int i) {
        this();
    }

    public final KSerializer serializer() {
        return DefaultOverlayAdSurrogateSerializer.INSTANCE;
    }
}
