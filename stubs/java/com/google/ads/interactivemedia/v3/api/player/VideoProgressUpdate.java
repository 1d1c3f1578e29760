package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's video progress (no registry serves the SDK): a position and a
 * duration in milliseconds; VIDEO_TIME_NOT_READY when the time is not known yet.
 */
public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
