package com.bitmovin.player.core.cast;

/**
 * Reads the cast session volume as a whole percent.
 */
public final class CastVolumes {

    public static final int getVolumePercent(bc.e_2 castSession) {
        aa.a_2.e("Must be called from the main thread.");
        ac.h0_2 remoteMediaClient = castSession.i;
        double volume;
        // Without a connected media client the volume counts as 0.
        if (remoteMediaClient != null && remoteMediaClient.n()) {
            remoteMediaClient.h();
            volume = remoteMediaClient.K0;
        } else {
            volume = 0.0;
        }
        double percentage = volume * 100.0;
        if (Double.isNaN(percentage)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Clamped to the int range before rounding, e.g. a volume of 0.456 gives 46.
        return percentage > 2.147483647E9 ? 2147483647 : percentage < -2.147483648E9 ? -2147483648 : (int) Math.round(percentage);
    }
}
