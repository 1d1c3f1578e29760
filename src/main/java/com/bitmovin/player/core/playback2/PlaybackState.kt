/*
 * Six playback states; Play and Playing are distinct values.
 */
package com.bitmovin.player.core.playback2

/** Where playback of the active source stands. */
enum class PlaybackState {
    Initial,
    Play,
    Playing,
    Paused,
    Stalled,
    Finished,
}
