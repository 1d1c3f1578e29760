/*
 * One shared Companion, INSTANCE, is built when the class loads; the public int constructor
 * ignores its argument and calls the private one.
 */
package com.bitmovin.player.core.di2;

/**
 * Companion holder referenced by the per-source metadata schedule factory (ScheduleCompositeFactory).
 */
public abstract class ScheduleModule {

    public static final ScheduleModule.Companion INSTANCE = new ScheduleModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
