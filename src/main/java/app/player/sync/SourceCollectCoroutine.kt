/*
 * Runs as a coroutine body: it finds the source's store by its id and forwards each remote
 * subtitle track value to a collector.
 */
package app.player.sync

import com.bitmovin.player.core.state.SourceStore
import com.bitmovin.player.core.subtitle.CastPlayerStateObserver
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the remote subtitle selection of one source for a CastPlayerStateObserver; each
 * selection goes to SubtitleSetCollector, which hands it to the cast receiver.
 */
internal class SourceCollectCoroutine(
    private val source: CastPlayerStateObserver,
    private val sourceId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sourceStore = source.store.getStore(sourceId, SourceStore::class) as SourceStore
        // collect suspends this coroutine for as long as the flow runs; cancelling the scope stops
        // the forwarding.
        sourceStore.remoteSubtitleTrack.flow.collect(SubtitleSetCollector(source, 0))
    }
}
