package app.player.sync

import com.bitmovin.player.core.subtitle.a_2

/**
 * Runs the observer's suspending update routine.
 */
internal class SubtitleRefresher(
    private val observer: a_2,
) {
    /**
     * Suspends until the observer's update routine returns and rethrows whatever it throws.
     */
    suspend fun refresh() {
        observer.f()
    }
}
