package buffering

import com.bitmovin.player.core.buffer.g

internal class PlaybackEventCollector(
    private val store: g,
) {
    suspend fun collect() {
        val status = store.f
            .p().g.a()
        // Each collector passes its own index, 0 through 4, so indices must stay distinct across
        // collectors.
        status.collect(LoadControlUpdater(store, 0))
    }
}
