/*
 * Hands out the single GeobFrameSurrogateSerializer instance; the int-taking constructor ignores
 * its argument and delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class GeobFrameSurrogateCompanion {
    public GeobFrameSurrogateCompanion(int marker) {
        this();
    }

    public final KSerializer serializer() {
        return GeobFrameSurrogateSerializer.INSTANCE;
    }

    private GeobFrameSurrogateCompanion() {
    }
}
