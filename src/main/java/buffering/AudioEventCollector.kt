package buffering

import com.bitmovin.player.core.buffer.g

internal class AudioEventCollector(
    private val store: g,
) {
    suspend fun collect() {
        val status = store.f
            .a().f.a()
        // Index 1 tags updates coming from this status flow.
        status.collect(LoadControlUpdater(store, 1))
    }
}
