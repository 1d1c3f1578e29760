/*
 * Memberless holder whose serializer() returns ChapterTocFrameSurrogateSerializer.INSTANCE; the
 * int constructor ignores its argument.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class Companion {
    private Companion() {
    }

    public Companion(int defaultConstructorMarker) {
        this();
    }

    public final KSerializer serializer() {
        return ChapterTocFrameSurrogateSerializer.INSTANCE;
    }
}
