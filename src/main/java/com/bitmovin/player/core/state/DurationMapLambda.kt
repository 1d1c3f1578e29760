/*
 * Replaces the current value with the action's startup threshold capped at safeForwardLevel, e.g.
 * threshold 8 with level 5 gives 5.
 */
package com.bitmovin.player.core.state

internal class DurationMapLambda(
    private val source: PlayerAction2.SetStartupThreshold,
    private val timeProvider: PlaybackControlStore
) : (Double) -> Double {
    override fun invoke(it: Double) = source.threshold.coerceAtMost(timeProvider.safeForwardLevel)
}
