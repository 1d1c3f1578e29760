/*
 * Combines the active period id with the available qualities of every period and reduces them to
 * the list of the active period. It diffs that list against the one the watcher kept. One Removed
 * or Added event is emitted per difference, then one Changed event. The watcher's list is the only
 * state kept between emissions, so the first list is diffed against whatever the watcher held
 * before.
 */
package i3

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.events.SourceEventEmitter2
import com.bitmovin.player.core.media.quality.VideoQualityWatcher
import com.bitmovin.player.core.source2.MediaUidKt
import com.bitmovin.player.core.state.SourceStore2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The job of a [VideoQualityWatcher]: follows the video qualities of the source's active period
 * and emits VideoQualityRemoved and VideoQualityAdded for each quality that left or came, then one
 * VideoQualitiesChanged with the old and the new list; the watcher keeps the list last seen. The
 * continuation the watcher passes is not used.
 */
internal class c(
    private val store: SourceStore2,
    private val watcher: VideoQualityWatcher,
    private val eventEmitter: SourceEventEmitter2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceState = store.sourceState
        // The lambda runs whenever either flow emits. It takes the list under the first key that
        // matches the period id. When no key matches, the lookup is by null and the result falls
        // back to an empty list.
        combine(sourceState.activePeriodId.flow, sourceState.availableVideoQualities.flow) { periodId, qualities ->
            qualities[qualities.keys.firstOrNull { MediaUidKt.matches(it, periodId) }] ?: emptyList()
        }.collect { newQualities ->
            @Suppress("UNCHECKED_CAST")
            val oldQualities = watcher.qualities as List<VideoQuality>
            // A list minus a set keeps the order of the list. Old [A, B] and new [B, C] give
            // removed [A] and added [C].
            val removedQualities = oldQualities - newQualities.toSet()
            val addedQualities = newQualities - oldQualities.toSet()
            removedQualities.forEach { eventEmitter.emit(SourceEvent.VideoQualityRemoved(it)) }
            addedQualities.forEach { eventEmitter.emit(SourceEvent.VideoQualityAdded(it)) }
            // Identical lists, for example after a period change to one with the same qualities,
            // emit nothing.
            if (removedQualities.isNotEmpty() || addedQualities.isNotEmpty()) {
                eventEmitter.emit(SourceEvent.VideoQualitiesChanged(oldQualities, newQualities))
            }
            // The list is stored even when nothing changed, so the next diff is against the latest
            // emission.
            watcher.qualities = newQualities
        }
    }
}
