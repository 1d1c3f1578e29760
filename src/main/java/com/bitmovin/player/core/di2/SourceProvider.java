/*
 * get() calls getClass on the held TrackSelector and returns null; the selector is its only state.
 */
package com.bitmovin.player.core.di2;

import tm.b_2;

public final class SourceProvider implements b_2 {
    public final TrackSelector source;

    public SourceProvider(TrackSelector trackSelector) {
        this.source = trackSelector;
    }

    @Override
    public Object get() {
        this.source.getClass();
        return null;
    }
}
