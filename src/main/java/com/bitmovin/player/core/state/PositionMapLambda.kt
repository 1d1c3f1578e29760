/*
 * Replaces the current value with the action's restart threshold capped at safeForwardLevel, e.g.
 * threshold 8 with level 5 gives 5.
 */
package com.bitmovin.player.core.state

internal class PositionMapLambda(
    private val source: PlayerAction2.SetRestartThreshold,
    private val timeProvider: PlaybackControlStore
) : (Double) -> Double {
    override fun invoke(it: Double) = source.threshold.coerceAtMost(timeProvider.safeForwardLevel)
}
