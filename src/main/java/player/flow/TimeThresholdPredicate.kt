/*
 * Serves as a threshold test whose behaviour depends on kind; any kind other than 0 or 1 returns
 * the threshold itself.
 */
package player.flow

import app.layout.flow.LayoutEntry

class TimeThresholdPredicate(
    private val threshold: Long,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // The comparison is strict, with a one-second margin: for a threshold of 5000, 3999 gives
        // true and 4000 gives false.
        0 -> (p1 as Number).toLong() < threshold - 1000L
        1 -> {
            val entry = p1 as LayoutEntry
            threshold >= entry.timestamp
        }
        else -> threshold
    }
}
