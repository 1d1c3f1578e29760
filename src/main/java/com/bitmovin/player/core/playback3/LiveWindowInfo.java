/*
 * Adds two live-only values to the base window data: the suggested live-edge position and the
 * start position, both offsets within the window in milliseconds as WindowInfoUtils fills them.
 * Equality and hashing extend the base versions with these two fields, so the base fields decide
 * first and the elapsed-realtime offset stays out of both.
 */
package com.bitmovin.player.core.playback3;

public final class LiveWindowInfo extends WindowInfo {
    public final long startPositionInWindow;
    public final long suggestedLiveEdgeInWindow;

    /**
     * The suggested live edge comes before the start position in this parameter list, the reverse
     * of the field declarations; both are long, so a swap compiles without notice.
     */
    public LiveWindowInfo(long windowStartTime, long sessionStartTime, long localSessionStartTime, boolean areStartTimesSynthesized, long duration, Long elapsedRealTimeEpochOffset, long suggestedLiveEdgeInWindow, long startPositionInWindow) {
        super(windowStartTime, sessionStartTime, localSessionStartTime, areStartTimesSynthesized, duration, elapsedRealTimeEpochOffset);
        this.suggestedLiveEdgeInWindow = suggestedLiveEdgeInWindow;
        this.startPositionInWindow = startPositionInWindow;
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Checked before super.equals so a VodWindowInfo with identical base fields never equals a
        // live one.
        if (!(other instanceof LiveWindowInfo)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        LiveWindowInfo liveWindowInfo = (LiveWindowInfo)other;
        if (this.suggestedLiveEdgeInWindow != liveWindowInfo.suggestedLiveEdgeInWindow) {
            return false;
        }
        return this.startPositionInWindow == liveWindowInfo.startPositionInWindow;
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public int hashCode() {
        long startPositionInWindow;
        long suggestedLiveEdgeInWindow;
        int hashCode;
        hashCode = super.hashCode();
        suggestedLiveEdgeInWindow = this.suggestedLiveEdgeInWindow;
        startPositionInWindow = this.startPositionInWindow;
        return (hashCode * 31 + (int)(suggestedLiveEdgeInWindow ^ suggestedLiveEdgeInWindow >>> 32)) * 31 + (int)(startPositionInWindow ^ startPositionInWindow >>> 32);
    }

    @Override // com.bitmovin.player.core.playback3.WindowInfo
    public String toString() {
        // Prints the base fields first, then the two live fields, with the elapsed-realtime offset
        // last.
        return "LiveWindowInformation(windowStartTime=" + this.windowStartTime + ", sessionStartTime=" + this.sessionStartTime + ", localSessionStartTime=" + this.localSessionStartTime + ", areStartTimesSynthesized=" + this.areStartTimesSynthesized + ", duration=" + this.duration + ", suggestedLiveEdgeInWindow=" + this.suggestedLiveEdgeInWindow + ", startPositionInWindow=" + this.startPositionInWindow + ", elapsedRealTimeEpochOffset=" + this.elapsedRealTimeEpochOffset + ")";
    }
}
