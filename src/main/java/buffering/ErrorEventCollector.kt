package buffering

import com.bitmovin.player.core.buffer.g

internal class ErrorEventCollector(
    private val store: g,
) {
    suspend fun collect() {
        val status = store.f
            .a().e.a()
        // Index 4 tags updates coming from this status flow.
        status.collect(LoadControlUpdater(store, 4))
    }
}
