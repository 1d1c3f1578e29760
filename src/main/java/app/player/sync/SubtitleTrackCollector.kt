package app.player.sync

import com.bitmovin.player.core.subtitle.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Combines four flows of the player store and hands every combined update
 * to a [SubtitleUpdateCollector].
 */
internal class SubtitleTrackCollector(
    private val observer: a_2,
) {
    suspend fun collect(scope: CoroutineScope) {
        val store = observer.f
        // Emits only after all four flows have produced a value, then again whenever any of them
        // changes; the values are dropped.
        combine(
            store.b().e.a(),
            store.b().g.a(),
            store.b().h.a(),
            store.b().i.a(),
        ) { _, _, _, _ -> Unit }
            .collect(SubtitleUpdateCollector(observer, 1))
    }
}
