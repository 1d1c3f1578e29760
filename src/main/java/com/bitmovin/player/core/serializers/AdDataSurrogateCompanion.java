/*
 * Gives callers the AdDataSurrogate serializer singleton; the int constructor ignores its argument
 * and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class AdDataSurrogateCompanion {
    public final KSerializer serializer() {
        return AdDataSurrogateSerializer.Instance;
    }

    public AdDataSurrogateCompanion(int marker) {
        this();
    }

    private AdDataSurrogateCompanion() {
    }
}
