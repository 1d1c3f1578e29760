package com.bitmovin.player.core.network;

import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;

/**
 * A {@link ParsingLoadable} created as a copy of another one.
 */
public class CopyParsingLoadable<T> extends ParsingLoadable<T> {
    /**
     * Passes on the original's constructor inputs, then copies the result separately after construction.
     */
    public CopyParsingLoadable(ParsingLoadable<T> parsingLoadable) {
        super(
            parsingLoadable.dataSource,
            parsingLoadable.dataSpec,
            parsingLoadable.type,
            parsingLoadable.parser
        );
        // media3 1.8.0 gives each loadable a new task id; the copy keeps the original's.
        loadTaskId = parsingLoadable.loadTaskId;
        result = parsingLoadable.getResult();
    }
}
