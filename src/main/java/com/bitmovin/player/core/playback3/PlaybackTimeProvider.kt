/*
 * A disposable source of one path's time values, all in seconds. Only currentTime has to be
 * implemented; the time-shift values default to 0.0.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.base.internal.Disposable

/**
 * The playback time of one playback path (the local engine or a cast receiver), in seconds. The
 * time-shift figures are 0.0 where a path has none.
 */
interface PlaybackTimeProvider : Disposable {
    /**
     * Has no default, so every playback path must supply it.
     */
    val currentTime: Double

    /**
     * With the 0.0 default, a path without time shift reports no offset.
     */
    val timeOffset: Double
        get() = 0.0

    val timeShift: Double
        get() = 0.0

    /** How far back from the live edge the window reaches. */
    val maxTimeShiftWindow: Double
        get() = 0.0

    /** How far position 0 lies from the live edge. */
    val liveEdgeDistance: Double
        get() = 0.0
}
