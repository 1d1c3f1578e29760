/*
 * Collects the merged changes of playback state and playback time. For each change it suspends
 * until a buffer-update collection, started with the current continuation, completes.
 */
package buffering

import com.bitmovin.player.core.source2.MediaSourceStateAggregator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Has the source's buffered ranges collected anew (its bufferUpdateService, as a period asking to
 * continue loading does) whenever the player's playback state or playback time changes, so the
 * buffer levels follow the playhead and the player's buffered position between loads. The
 * aggregator starts it on its own scope, beside the jobs its callbacks launch.
 */
internal class BufferRangesRefresher(private val owner: MediaSourceStateAggregator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.store.playbackState
        // The values the flows hold at the start are skipped: no period exists yet.
        merge(state.playbackState.flow.drop(1), state.playbackTime.flow.drop(1)).collect {
            // The raw continuation is handed over. If collect returns COROUTINE_SUSPENDED, the
            // next change is handled only after that continuation is resumed; otherwise it is
            // handled at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                owner.bufferUpdateService.collect(dn.d_2.of(continuation))
            }
        }
    }
}
