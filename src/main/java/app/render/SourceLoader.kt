package app.render

import app.player.sync.PlayerEventCollector
import callbacks.StateCallback
import com.bitmovin.player.core.source.k0_2
import com.bitmovin.player.core.state.v_2
import flows.BundleCodec

class SourceLoader(
    private val owner: k0_2,
    private val sourceId: String,
) {
    suspend fun load() {
        // Does nothing while v0 is set, so no flow is collected.
        if (!owner.v0) {
            val store = owner.f.d(sourceId, v_2::class)
            val label = StateCallback(1, owner, sourceId)
            // Collects the store's flow for this source until the coroutine is cancelled or the
            // flow ends.
            BundleCodec.wrapFlow(BundleCodec.adaptFlow(store.c_3.a()))
                .collect(PlayerEventCollector(label, 4))
        }
    }
}
