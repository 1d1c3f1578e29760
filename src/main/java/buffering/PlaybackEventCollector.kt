package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import kotlinx.coroutines.CoroutineScope

/** Gates the load control's loading by the player's loading-allowed flag (LoadControlUpdater kind 0). */
internal class PlaybackEventCollector(
    private val manager: LoadControlManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.store.store.loadingAllowed.flow.collect(LoadControlUpdater(manager, 0))
    }
}
