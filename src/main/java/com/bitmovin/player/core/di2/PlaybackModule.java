/*
 * Exposes one shared, stateless Companion through INSTANCE, which CastPlayerFactory touches before
 * registering the cast player.
 */
package com.bitmovin.player.core.di2;

public abstract class PlaybackModule {

    public static final PlaybackModule.Companion INSTANCE = new PlaybackModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
