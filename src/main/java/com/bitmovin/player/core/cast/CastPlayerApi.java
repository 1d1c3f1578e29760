/*
 * Declares cast player teardown, listener registration and a connection check, plus lookups from a
 * source to its index and from an index to a playback source.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.source.PlaybackSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CastPlayerApi {
    void destroy();

    void addListener(Function0<Unit> listener);

    boolean isConnected();

    Integer getSourceIndex(Source source);

    PlaybackSource getRenditionAt(int i);
}
