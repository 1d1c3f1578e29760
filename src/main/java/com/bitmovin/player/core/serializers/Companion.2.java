package com.bitmovin.player.core.serializers;

/**
 * Holds no state; the int constructor ignores its argument and forwards to the private one.
 */
public final class Companion {
    public Companion(int i) {
        this();
    }

    private Companion() {
    }
}
