/*
 * A stateless class; the public constructor ignores its int argument.
 */
package com.bitmovin.player.core.playback3;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(int i2) {
        this();
    }
}
