/*
 * Companion whose int constructor ignores its argument and delegates to the private no-argument
 * constructor.
 */
package com.bitmovin.player.core.serializers;

public final class SourceOptionsContainerCompanion {
    public SourceOptionsContainerCompanion(int marker) {
        this();
    }

    private SourceOptionsContainerCompanion() {
    }
}
