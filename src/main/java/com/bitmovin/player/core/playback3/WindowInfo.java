/*
 * Base data for a timeline window, with times in milliseconds as WindowInfoUtils derives them. The
 * elapsed-realtime offset is the only nullable field and is left out of equals and hashCode; it
 * shows only in toString.
 */
package com.bitmovin.player.core.playback3;

public abstract class WindowInfo {

    public final long windowStartTime;

    public final long sessionStartTime;

    public final long localSessionStartTime;
    /**
     * True when the window gave no start time and the start times were worked out from the local
     * session start instead.
     */
    public final boolean areStartTimesSynthesized;
    public final long duration;
    /**
     * Null when the window had no elapsed-realtime offset.
     */
    public final Long elapsedRealTimeEpochOffset;

    public WindowInfo(long windowStartTime, long sessionStartTime, long localSessionStartTime, boolean areStartTimesSynthesized, long duration, Long elapsedRealTimeEpochOffset) {
        this.windowStartTime = windowStartTime;
        this.sessionStartTime = sessionStartTime;
        this.localSessionStartTime = localSessionStartTime;
        this.areStartTimesSynthesized = areStartTimesSynthesized;
        this.duration = duration;
        this.elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any subclass; the subclasses check their own type before calling this, so live
        // and VoD instances never compare equal.
        if (!(other instanceof WindowInfo)) {
            return false;
        }
        WindowInfo that = (WindowInfo)other;
        long l3 = that.windowStartTime;
        if (this.windowStartTime != l3) {
            return false;
        }
        if (this.sessionStartTime != that.sessionStartTime) {
            return false;
        }
        if (this.localSessionStartTime != that.localSessionStartTime) {
            return false;
        }
        if (this.areStartTimesSynthesized != that.areStartTimesSynthesized) {
            return false;
        }
        return this.duration == that.duration;
    }

    @Override
    public int hashCode() {
        long windowStartTime = this.windowStartTime;
        long sessionStartTime = this.sessionStartTime;
        long localSessionStartTime = this.localSessionStartTime;
        // Each long folds its high 32 bits into its low ones before the cast, e.g. 0x1_0000_0002
        // becomes 3; the boolean adds 1231 for true or 1237 for false, and each step multiplies by
        // 31.
        int i1 = ((((int)(windowStartTime ^ windowStartTime >>> 32) * 31 + (int)(sessionStartTime ^ sessionStartTime >>> 32)) * 31 + (int)(localSessionStartTime ^ localSessionStartTime >>> 32)) * 31
                + (this.areStartTimesSynthesized ? 1231 : 1237)) * 31;
        long duration = this.duration;
        return i1 + (int)(duration ^ duration >>> 32);
    }

    @Override
    public String toString() {
        return "WindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ")";
    }
}
