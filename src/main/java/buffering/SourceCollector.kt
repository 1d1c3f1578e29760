package buffering

import com.bitmovin.player.core.buffer.g
import kotlinx.coroutines.flow.map
import qg.p0

internal class SourceCollector(private val store: g) {
    suspend fun collect() {
        val status = store
            .f
            .p().d.a()
        // A missing source maps to EMPTY_SOURCE_ID, so the downstream collector always receives a
        // non-null id.
        status.map { model -> model.source?.id ?: EMPTY_SOURCE_ID }
            .p0()
            .collect(BufferRangesCollector(store))
    }
}
