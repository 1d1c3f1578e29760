/*
 * Returns the one UrlLinkFrameSurrogateSerializer instance; the int constructor discards its
 * argument.
 */
package com.bitmovin.player.core.serializers;

public final class UrlLinkFrameSurrogateCompanion {
    private UrlLinkFrameSurrogateCompanion() {
    }

    public UrlLinkFrameSurrogateCompanion(int i) {
        this();
    }

    public final go.c serializer() {
        return UrlLinkFrameSurrogateSerializer.INSTANCE;
    }
}
