/*
 * Only ERROR and DESTROYED count as terminal; every other state returns false.
 */
package com.bitmovin.player.core.ads;

public final class AdStatusUtils {
    public static final boolean isTerminal(AdState adState) {
        ci.c.r(adState, "<this>");
        return adState == AdState.ERROR || adState == AdState.DESTROYED;
    }
}
