/*
 * Collects a flow reached from the model into a kind-1 StateCollector, suspending until that flow
 * ends.
 */
package player.flow

import com.bitmovin.player.core.media.quality.m_2

internal class TrackFlowCollector(
    private val model: m_2,
) {
    suspend fun collect() {
        model.f.b().w.a().collect(StateCollector(model, 1))
    }
}
