/*
 * Collects the store's connection-state flow into a label-0 QualityCollectionJob, suspending the
 * caller for as long as that collection runs.
 */
package app.playback

import com.bitmovin.player.core.audiotracks.AudioQualityTracker
import kotlinx.coroutines.CoroutineScope

internal class PlaybackStateCollector(private val source: AudioQualityTracker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.store.playerState.connectionState.flow.collect(QualityCollectionJob(source, 0))
    }
}
