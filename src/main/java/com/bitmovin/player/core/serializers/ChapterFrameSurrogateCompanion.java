/*
 * Companion whose serializer method hands out the shared ChapterFrameSurrogateSerializer instance;
 * the int constructor ignores its argument and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class ChapterFrameSurrogateCompanion {
    public ChapterFrameSurrogateCompanion(int marker) {
        this();
    }

    public final KSerializer serializer() {
        return ChapterFrameSurrogateSerializer.INSTANCE;
    }

    private ChapterFrameSurrogateCompanion() {
    }
}
