/*
 * Companion holder with no state; both constructors only create an empty instance.
 */
package com.bitmovin.player.core.serializers;

public final class AdItemPropertyUrlCompanion {
    private AdItemPropertyUrlCompanion() {
    }

    public AdItemPropertyUrlCompanion(int i) {
        this();
    }
}
