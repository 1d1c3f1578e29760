/*
 * Returns the shared ViewingDirectionSurrogateSerializer; the int constructor ignores its argument
 * and delegates to the private no-argument one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class ViewingDirectionSurrogateCompanion {
    public ViewingDirectionSurrogateCompanion(int marker) {
        this();
    }

    public final KSerializer serializer() {
        return ViewingDirectionSurrogateSerializer.INSTANCE;
    }

    private ViewingDirectionSurrogateCompanion() {
    }
}
