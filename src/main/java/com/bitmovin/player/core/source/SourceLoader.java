/*
 * Declares three parameterless callbacks, so an implementation learns each stage only from which
 * one is called.
 */
package com.bitmovin.player.core.source;

/**
 * The loading lifecycle of one source: {@link #load} when its media starts loading,
 * {@link #onPrepared} once the media is prepared, {@link #release} when the source goes away.
 */
public interface SourceLoader {
    void load();

    void onPrepared();

    void release();
}
