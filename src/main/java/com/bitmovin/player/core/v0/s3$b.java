package com.bitmovin.player.core.v0;

import kotlinx.serialization.KSerializer;

/** Companion of MultiSourceAdItemSurrogate: hands out its shared serializer. */
public final class s3$b {
    /** The int argument is ignored; it only selects this constructor. */
    public s3$b(int marker) {
    }

    public KSerializer serializer() {
        return s3$a.a;
    }
}
