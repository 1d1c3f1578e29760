/*
 * Exposes one shared, stateless Companion through INSTANCE; ScopeFactory touches it before
 * building a scope provider.
 */
package com.bitmovin.player.core.di2;

public abstract class ScopeModule {

    public static final ScopeModule.Companion INSTANCE = new ScopeModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
