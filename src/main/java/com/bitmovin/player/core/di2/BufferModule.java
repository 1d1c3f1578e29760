/*
 * Exposes one shared, stateless Companion through INSTANCE, which the three SortedEventBuffer
 * factories touch before building.
 */
package com.bitmovin.player.core.di2;

public abstract class BufferModule {

    public static final BufferModule.Companion INSTANCE = new BufferModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
