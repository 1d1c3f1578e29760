/*
 * Sums the absolute width and height differences: 1920x1080 against 1280x720 gives 640 + 360 =
 * 1000.
 */
package com.bitmovin.player.core.util;

import ci.c;

public final class ResolutionKt {
    public static final int manhattanDistance(Resolution resolution, Resolution resolution2) {
        c.r(resolution, "<this>");
        c.r(resolution2, "other");
        return Math.abs(resolution.width - resolution2.width) + Math.abs(resolution.height - resolution2.height);
    }
}
