package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.util.SortedEventBuffer;

import tm.b_2;

/**
 * Returns a new SortedEventBuffer per get call, after touching BufferModule.INSTANCE; no inputs
 * are used.
 */
public final class SortedEventBufferFactory implements b_2 {
    @Override
    public final Object get() {
        BufferModule.INSTANCE.getClass();
        return new SortedEventBuffer();
    }
}
