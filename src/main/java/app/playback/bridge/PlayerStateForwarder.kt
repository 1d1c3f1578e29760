/*
 * Throttles the playback-time flow into TimeChanged events by comparing each value with the last
 * one emitted.
 */
package app.playback.bridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.playback3.LiveLatencyController
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/**
 * The step a [LiveLatencyController] runs for each playback time of the store: a time at least the
 * controller's interval (minLatency) away from the one reported last is emitted as TimeChanged and
 * becomes the last reported (targetLatency).
 */
internal class PlayerStateForwarder(private val controller: LiveLatencyController) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        // With minLatency 0.5 and targetLatency 10.0, a value of 10.3 is dropped and 10.6 is
        // emitted.
        if (abs(value - controller.targetLatency) < controller.minLatency) return
        // Stored before emitting, so the next value is compared with this one.
        controller.targetLatency = value
        controller.eventEmitter.emit(PlayerEvent.TimeChanged(value))
    }
}
