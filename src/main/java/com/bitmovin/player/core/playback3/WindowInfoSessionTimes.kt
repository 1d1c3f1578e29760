/*
 * Carries the session start times forward when a window replaces an earlier one. It rebuilds the
 * same WindowInfo subtype and changes only the start times.
 */
package com.bitmovin.player.core.playback3

/**
 * This window with the session times of [previous], the window stored before it: the session start
 * and the local session start stay those of the first window of the session, so the window offset
 * ([WindowInfoKt.getWindowOffset]) tells how far the window has moved since. A window start that
 * was synthesized from the local session start is moved onto the kept one.
 */
internal fun WindowInfo.copyWithSessionTimes(previous: WindowInfo): WindowInfo {
    // Only a synthesized start is shifted; a start that is not synthesized keeps its value.
    val windowStartTime = if (areStartTimesSynthesized) {
        // Example: start 1050 synthesized from local session start 1000, with a previous local
        // session start of 900, becomes 1050 - 1000 + 900 = 950.
        windowStartTime - localSessionStartTime + previous.localSessionStartTime
    } else {
        windowStartTime
    }
    // Only LiveWindowInfo keeps the live-edge and start-position fields. Any other WindowInfo is
    // rebuilt as VodWindowInfo with its duration and epoch offset.
    return when (this) {
        is LiveWindowInfo -> LiveWindowInfo(
            windowStartTime, previous.sessionStartTime, previous.localSessionStartTime,
            areStartTimesSynthesized, duration, elapsedRealTimeEpochOffset,
            suggestedLiveEdgeInWindow, startPositionInWindow,
        )
        else -> VodWindowInfo(
            windowStartTime, previous.sessionStartTime, previous.localSessionStartTime,
            areStartTimesSynthesized, duration, elapsedRealTimeEpochOffset,
        )
    }
}
