/*
 * Exposes one shared, stateless Companion through INSTANCE; the ads factory touches it before
 * building its config.
 */
package com.bitmovin.player.core.di2;

public abstract class AdsModule {

    public static final AdsModule.Companion INSTANCE = new AdsModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
