package com.bitmovin.player.core.network;

import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

/**
 * A {@link ParsingLoadable} created as a copy of another one.
 */
public class CopyParsingLoadable<T> extends ParsingLoadable<T> {
    /**
     * Passes on the original's constructor inputs, then copies f separately after construction.
     */
    public CopyParsingLoadable(ParsingLoadable<T> parsingLoadable) {
        super(
            parsingLoadable.d,
            parsingLoadable.b,
            parsingLoadable.c,
            parsingLoadable.e,
            parsingLoadable.a
        );
        f = parsingLoadable.f;
    }
}
