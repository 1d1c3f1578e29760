/*
 * Only two origins; every seek or time shift is one of them.
 */
package com.bitmovin.player.core.playback2

/** Who asked for a seek or time shift: the API caller or the player itself. */
enum class SeekOrigin {
    Public,
    Internal,
}
