/*
 * Hands out the single ApicFrameSurrogateSerializer instance; the int-taking constructor ignores
 * its argument and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class ApicFrameSurrogateCompanion {
    public ApicFrameSurrogateCompanion(int marker) {
        this();
    }

    public final KSerializer serializer() {
        return ApicFrameSurrogateSerializer.INSTANCE;
    }

    private ApicFrameSurrogateCompanion() {
    }
}
