/*
 * Converts a cast session's volume fraction into a whole percentage.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastSession;

public final class CastVolumes {

    public static final int getVolumePercent(CastSession castSession) {
        // Without a connected receiver the session reports 0.
        double volume = castSession.getVolume();
        double percentage = volume * 100.0;
        // NaN can be neither clamped nor rounded, so it is rejected.
        if (Double.isNaN(percentage)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Clamps to the int range, then rounds half up: a volume of 0.125 gives 12.5 and returns
        // 13.
        return percentage > 2.147483647E9 ? 2147483647 : percentage < -2.147483648E9 ? -2147483648 : (int) Math.round(percentage);
    }
}
