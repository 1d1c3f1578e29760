/*
 * Gives access to the shared MetadataSurrogateSerializer; the int constructor ignores its
 * argument.
 */
package com.bitmovin.player.core.serializers;

public final class MetadataSurrogateCompanion {
    private MetadataSurrogateCompanion() {
    }

    public MetadataSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return MetadataSurrogateSerializer.INSTANCE;
    }
}
