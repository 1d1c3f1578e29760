package buffering

import com.bitmovin.player.core.buffer.LoadControlManager
import com.bitmovin.player.core.buffer.PreloadFilterFlow
import qg.p0
import kotlinx.coroutines.CoroutineScope

/**
 * Allows loading once playback is active: each distinct active playback state (PreloadFilterFlow)
 * dispatches the action that sets the player's loading-allowed flag, which a disabled preload
 * leaves cleared until then.
 */
internal class SourceCollector(private val manager: LoadControlManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreloadFilterFlow(manager.store.store.playbackState.flow)
            .p0()
            .collect(BufferRangesCollector(manager))
    }
}
