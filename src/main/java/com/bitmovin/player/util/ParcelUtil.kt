/*
 * Holds one compile-time constant, 1, which Kotlin inlines into every caller.
 */
package com.bitmovin.player.util

/** The Parcel layout version of the player's parcelled values. */
object ParcelUtil {
    const val VERSION = 1
}
