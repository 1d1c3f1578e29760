package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.source.PlaybackSource;

import app.cast2.e0_2;

public interface CastPlayerApi {
    /**
     * Release the player; the other methods look up sources by index.
     */
    void destroy();

    void addListener(e0_2 listener);

    boolean isActive();

    Integer getSourceIndex(Source source);

    PlaybackSource getRenditionAt(int i);
}
