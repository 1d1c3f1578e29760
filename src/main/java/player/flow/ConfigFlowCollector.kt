/*
 * Collects a flow reached from the model into a kind-0 StateCollector, suspending until that flow
 * ends.
 */
package player.flow

import com.bitmovin.player.core.media.quality.m_2

internal class ConfigFlowCollector(
    private val model: m_2,
) {
    suspend fun collect() {
        model.f.a().h.a().collect(StateCollector(model, 0))
    }
}
