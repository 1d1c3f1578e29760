/*
 * Exposes the ThumbnailSurrogate serializer singleton; the int constructor discards its argument
 * and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class ThumbnailSurrogateCompanion {
    public final KSerializer serializer() {
        return ThumbnailSurrogateSerializer.Instance;
    }

    public ThumbnailSurrogateCompanion(int marker) {
        this();
    }

    private ThumbnailSurrogateCompanion() {
    }
}
