/*
 * Exposes one shared, stateless Companion through INSTANCE; NullableFactory touches it before
 * returning null.
 */
package com.bitmovin.player.core.di2;

public abstract class NullableModule {

    public static final NullableModule.Companion INSTANCE = new NullableModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
