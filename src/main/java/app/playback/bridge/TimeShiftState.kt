package app.playback.bridge

/** The last known duration of a source in seconds (-1.0 while unknown) and whether it was live. */
data class TimeShiftState(val duration: Double, val isLive: Boolean)
