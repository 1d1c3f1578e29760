/*
 * Exposes one shared, stateless Companion through INSTANCE, which PlaybackControlStoreFactory
 * touches before building the store.
 */
package com.bitmovin.player.core.di2;

public abstract class PlayerConfigModule {

    public static final PlayerConfigModule.Companion INSTANCE = new PlayerConfigModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
