/*
 * The public int constructor delegates to the private no-arg one and ignores its argument.
 */
package com.bitmovin.player.core.serializers;

public final class PrivateConstructorMarker {
    public PrivateConstructorMarker(int i) {
        this();
    }

    private PrivateConstructorMarker() {
    }
}
