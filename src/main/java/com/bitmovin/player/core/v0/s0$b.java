package com.bitmovin.player.core.v0;

import kotlinx.serialization.KSerializer;

/**
 * Companion of BinaryFrameSurrogate: hands out its serializer.
 */
public final class s0$b {

    public s0$b(int marker) {
    }

    public KSerializer<app.surrogate.BinaryFrameSurrogate> serializer() {
        return s0$a.a;
    }
}
