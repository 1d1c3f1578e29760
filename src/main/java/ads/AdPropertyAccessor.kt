/*
 * Exposes a value read from the receiver as a Kotlin property reference. The bridge code picks the
 * reported owner class, name and getter signature, and also picks which field get() reads.
 */
package ads

import kotlin.jvm.internal.q_2

// One property reference class for several properties, picked by [bridge].
class AdPropertyAccessor(target: Any?, @JvmField val bridge: Int) : q_2(
    target,
    if (bridge == 1 || bridge == 2) com.bitmovin.player.core.a.g_2::class.java else com.bitmovin.player.core.a.e_2::class.java,
    if (bridge == 1 || bridge == 2) "mediaInfo" else "videoAdPlayerCallbacks",
    if (bridge == 1 || bridge == 2) {
        "getMediaInfo()Lcom/google/ads/interactivemedia/v3/api/player/AdMediaInfo;"
    } else {
        "getVideoAdPlayerCallbacks()Ljava/util/Set;"
    }
) {
    override fun get(): Any? {
        when (bridge) {
            0 -> return (receiver as com.bitmovin.player.core.a.e_2).s
            else -> {
                // A null b is treated as an unset lateinit, so callers get
                // UninitializedPropertyAccessException instead of a null.
                val mediaInfo = (receiver as com.bitmovin.player.core.a.g_2).b
                    ?: throw UninitializedPropertyAccessException("lateinit property mediaInfo has not been initialized")
                return mediaInfo
            }
        }
    }
}
