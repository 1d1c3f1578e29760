/*
 * Merges three store flows into PlayerState snapshots and hands each snapshot to a
 * RepositoryCollector built from the repository and settings.
 */
package player.flow

import com.bitmovin.player.core.f1.`a$a$c`
import com.bitmovin.player.core.media.quality.a_2
import com.bitmovin.player.core.state.y_2
import com.bitmovin.player.core.events.s_2
import kotlinx.coroutines.flow.combine

internal class PlayerStateCollector(
    private val store: y_2,
    private val repository: a_2,
    private val settings: s_2,
) {
    suspend fun collect() {
        // combine emits only after all three sources have emitted once, then again whenever any
        // source emits, always using the latest value from each source.
        combine(
            store.b().e.a(),
            store.b().f.a(),
            `a$a$c`(store.a().h.a()),
        ) { mediaSelection, playback, availableCodecs ->
            PlayerState(
                mediaSelection = mediaSelection,
                playback = playback,
                availableCodecs = availableCodecs,
            )
        }.collect(RepositoryCollector(repository, settings))
    }
}
