/*
 * Window data for non-live content: it adds no fields, so equality and hashing are the base ones,
 * narrowed so only another VodWindowInfo can compare equal.
 */
package com.bitmovin.player.core.playback3;

public final class VodWindowInfo extends WindowInfo {
    public VodWindowInfo(long windowStartTime, long sessionStartTime, long localSessionStartTime, boolean areStartTimesSynthesized, long duration, Long elapsedRealTimeEpochOffset) {
        super(windowStartTime, sessionStartTime, localSessionStartTime, areStartTimesSynthesized, duration, elapsedRealTimeEpochOffset);
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodWindowInfo)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public int hashCode() {
        return super.hashCode();
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public String toString() {
        // Same layout as the base toString, but labelled VodWindowInformation.
        return "VodWindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ")";
    }

    /**
     * The protected no-arg form fills every base field with zero or false and leaves the
     * elapsed-realtime offset null.
     */
    protected VodWindowInfo() {
        super(0L, 0L, 0L, false, 0L, null);
    }
}
