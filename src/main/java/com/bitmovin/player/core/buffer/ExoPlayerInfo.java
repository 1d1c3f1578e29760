/*
 * Holds a snapshot of player timing for the buffer position translator: the buffered position,
 * window start and period offset, plus flags for multi-period playback and live DASH streams. The
 * translator multiplies the three numbers by 1000 before using them as microseconds. Equality and
 * hashing cover all five fields.
 */
package com.bitmovin.player.core.buffer;

public final class ExoPlayerInfo {
    public final long bufferedPosition;
    public final boolean isDashLiveStream;
    public final boolean isMultiPeriod;
    public final long periodPositionInWindow;
    public final long windowStartTime;

    /**
     * Parameter order differs from the order used in toString and equals: isMultiPeriod comes
     * fourth here.
     */
    public ExoPlayerInfo(long bufferedPosition, long windowStartTime, long periodPositionInWindow, boolean isMultiPeriod, boolean isDashLiveStream) {
        this.isMultiPeriod = isMultiPeriod;
        this.bufferedPosition = bufferedPosition;
        this.windowStartTime = windowStartTime;
        this.periodPositionInWindow = periodPositionInWindow;
        this.isDashLiveStream = isDashLiveStream;
    }

    public String toString() {
        return "ExoPlayerInfo(isMultiPeriod=" + this.isMultiPeriod + ", bufferedPosition=" + this.bufferedPosition + ", windowStartTime=" + this.windowStartTime + ", periodPositionInWindow=" + this.periodPositionInWindow + ", isDashLiveStream=" + this.isDashLiveStream + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExoPlayerInfo)) {
            return false;
        }
        ExoPlayerInfo exoPlayerInfo = (ExoPlayerInfo) obj;
        return this.isMultiPeriod == exoPlayerInfo.isMultiPeriod && this.bufferedPosition == exoPlayerInfo.bufferedPosition && this.windowStartTime == exoPlayerInfo.windowStartTime && this.periodPositionInWindow == exoPlayerInfo.periodPositionInWindow && this.isDashLiveStream == exoPlayerInfo.isDashLiveStream;
    }

    public int hashCode() {
        // Booleans hash to 1231 or 1237, and longs fold their high and low halves, as
        // Boolean.hashCode and Long.hashCode do; the parts are combined with the factor 31.
        int result = (this.isMultiPeriod ? 1231 : 1237) * 31;
        long buffered = this.bufferedPosition;
        long windowStart = this.windowStartTime;
        long periodPosition = this.periodPositionInWindow;
        return (((result + ((int) (buffered ^ (buffered >>> 32)))) * 31 + ((int) (windowStart ^ (windowStart >>> 32)))) * 31 + ((int) (periodPosition ^ (periodPosition >>> 32)))) * 31 + (this.isDashLiveStream ? 1231 : 1237);
    }
}
