package com.bitmovin.player.casting

/**
 * The app-wide cast manager. Casting is available to players only once the app has set it up;
 * until then there is no instance.
 */
class BitmovinCastManager private constructor() {
    companion object {
        /** The manager once the app has set up casting, else null. */
        @JvmStatic
        var instance: BitmovinCastManager? = null
            private set
    }
}
