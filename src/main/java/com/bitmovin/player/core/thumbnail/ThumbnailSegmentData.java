package com.bitmovin.player.core.thumbnail;

/** One image segment of a thumbnail track: where it starts (seconds), its image URL and its duration (seconds). */
public final class ThumbnailSegmentData {
    public final double startTime;
    public final String url;
    public final double duration;

    public ThumbnailSegmentData(double startTime, String url, double duration) {
        this.startTime = startTime;
        this.url = url;
        this.duration = duration;
    }
}
