/*
 * Hands out the single CommentFrameSurrogateSerializer instance; the int constructor ignores its
 * argument and only delegates to the private one.
 */
package com.bitmovin.player.core.serializers;

import kotlinx.serialization.KSerializer;

public final class CommentFrameSurrogateCompanion {
    public CommentFrameSurrogateCompanion(int marker) {
        this();
    }

    private CommentFrameSurrogateCompanion() {}

    public final KSerializer serializer() {
        return CommentFrameSurrogateSerializer.INSTANCE;
    }
}
