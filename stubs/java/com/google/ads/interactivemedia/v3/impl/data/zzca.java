package com.google.ads.interactivemedia.v3.impl.data;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

/**
 * Stand-in for the IMA SDK's time update payload under its release-build name (no registry serves
 * the SDK): the ad's position and duration in seconds, from a progress update in milliseconds.
 */
public final class zzca {
    public final double currentTime;
    public final double duration;

    private zzca(double currentTime, double duration) {
        this.currentTime = currentTime;
        this.duration = duration;
    }

    public static zzca a(VideoProgressUpdate update) {
        return new zzca(update.getCurrentTimeMs() / 1000.0d, update.getDurationMs() / 1000.0d);
    }
}
