/*
 * Reads a Double time value from an e_2 receiver as a property reference. get() returns
 * currentTime for bridge 0 and duration for any other bridge.
 */
package ads

import kotlin.jvm.internal.v_2

class TimePropertyAccessor(target: Any?, @JvmField val bridge: Int) : v_2(
    target,
    com.bitmovin.player.core.a.e_2::class.java,
    if (bridge != 1) "currentTime" else "duration",
    if (bridge != 1) "getCurrentTime()D" else "getDuration()D",
    0
) {
    override fun get(): Any? {
        when (bridge) {
            0 -> return (receiver as com.bitmovin.player.core.a.e_2).currentTime
            else -> return (receiver as com.bitmovin.player.core.a.e_2).duration
        }
    }
}
