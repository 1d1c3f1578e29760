/*
 * Serialized by name within CafDrmConfig, so renames alter the output.
 */
package com.bitmovin.player.casting.data.caf

/** The DRM systems a cast receiver is told to use for a source. */
enum class CafDrmType {
    Widevine,
    Clearkey,
    Playready,
}
