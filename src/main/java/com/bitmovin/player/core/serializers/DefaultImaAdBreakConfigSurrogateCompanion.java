/*
 * Companion that hands out the shared DefaultImaAdBreakConfigSurrogateSerializer instance. The int
 * constructor ignores its argument and delegates to the private constructor.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DefaultImaAdBreakConfigSurrogateCompanion {
    public DefaultImaAdBreakConfigSurrogateCompanion(int marker) {
        this();
    }
    private DefaultImaAdBreakConfigSurrogateCompanion() {
        super();
    }
    public final KSerializer serializer() {
        return DefaultImaAdBreakConfigSurrogateSerializer.INSTANCE;
    }
}
