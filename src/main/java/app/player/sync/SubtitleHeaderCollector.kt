package app.player.sync

import com.bitmovin.player.core.subtitle.a_2
import kotlinx.coroutines.CoroutineScope

/**
 * Hands every value of one player flow to a [SubtitleUpdateCollector].
 * The collected flow never completes.
 */
internal class SubtitleHeaderCollector(
    private val observer: a_2,
) {
    /**
     * This call never returns normally because the flow never completes, so run it in its own
     * coroutine.
     */
    suspend fun collect(scope: CoroutineScope) {
        observer.f.a().h.a()
            .collect(SubtitleUpdateCollector(observer, 0))
    }
}
