package buffering

import com.bitmovin.player.core.buffer.g

internal class TextEventCollector(
    private val store: g,
) {
    suspend fun collect() {
        val status = store.f
            .a().g.a()
        // Index 2 tags updates coming from this status flow.
        status.collect(LoadControlUpdater(store, 2))
    }
}
