/*
 * Returns the single DefaultImaAdBreakSurrogateSerializer instance from serializer(). The int
 * constructor ignores its argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class DefaultImaAdBreakSurrogateCompanion {

    public DefaultImaAdBreakSurrogateCompanion(int marker) {
        this();
    }

    private DefaultImaAdBreakSurrogateCompanion() {
        // Empty private constructor
    }

    public KSerializer serializer() {
        return DefaultImaAdBreakSurrogateSerializer.INSTANCE;
    }
}
