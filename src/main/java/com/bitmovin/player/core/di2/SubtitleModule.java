/*
 * Exposes one shared, stateless Companion through INSTANCE; WebvttDecoderFactory touches it before
 * building a decoder.
 */
package com.bitmovin.player.core.di2;

public abstract class SubtitleModule {

    public static final SubtitleModule.Companion INSTANCE = new SubtitleModule.Companion(0);

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
