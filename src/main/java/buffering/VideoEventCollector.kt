package buffering

import com.bitmovin.player.core.buffer.g

internal class VideoEventCollector(
    private val store: g,
) {
    suspend fun collect() {
        val status = store.f
            .a().d.a()
        // Index 3 tags updates coming from this status flow.
        status.collect(LoadControlUpdater(store, 3))
    }
}
