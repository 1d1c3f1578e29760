package app.playback.bridge

/**
 * A playback position (ms) taken together with the wall-clock time (epoch ms) it was taken at; the
 * live edge is extrapolated from it as wall-clock time passes.
 */
data class PlaybackAnchor(val playbackTime: Long, val wallClockTime: Long)
