/*
 * Exposes one shared, stateless Companion through INSTANCE; the cast context factory touches it
 * before building.
 */
package com.bitmovin.player.core.di2;

public abstract class CastModule {

    public static final CastModule.Companion INSTANCE = new CastModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
