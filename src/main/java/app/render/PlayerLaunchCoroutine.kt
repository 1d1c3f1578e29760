package app.render

import com.bitmovin.player.core.source.LocalStartOffsetService
import com.bitmovin.player.core.state.collectState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerLaunchCoroutine(
    private val owner: LocalStartOffsetService,
) {
    /**
     * Keeps at most one loader job running, replacing it whenever the active source id changes.
     */
    suspend fun launch() {
        // Shared slot so each callback can reach the job started before it.
        val jobSlot = Ref.ObjectRef<Job?>()
        owner.store.store.collectState { source ->
            // Cancel the job started for the previous source before starting a new one.
            jobSlot.element?.cancel(null)
            jobSlot.element =
                owner.scope.launch {
                    SourceLoader(owner, source as String).load()
                }
        }
    }
}
