package com.bitmovin.player.core.v0;

import app.surrogate.ScheduleSurrogateSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Companion of ScheduleSurrogate, which names its own serializer: hands out
 * ScheduleSurrogateSerializer.
 */
public final class u4$a {
    /** The int argument is ignored; it only selects this constructor. */
    public u4$a(int marker) {
    }

    public KSerializer serializer() {
        return ScheduleSurrogateSerializer.INSTANCE;
    }
}
