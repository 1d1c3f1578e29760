/*
 * Exposes one shared, stateless Companion through INSTANCE, touched by the exclusion-list and
 * event-emitter factories before they build.
 */
package com.bitmovin.player.core.di2;

public abstract class ExoPlayerModule {

    public static final ExoPlayerModule.Companion INSTANCE = new ExoPlayerModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
