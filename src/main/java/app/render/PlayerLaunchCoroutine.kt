package app.render

import com.bitmovin.player.core.source.k0_2
import com.bitmovin.player.core.state.p_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlayerLaunchCoroutine(
    private val owner: k0_2,
) {
    /**
     * Keeps at most one loader job running, replacing it whenever p_2.b reports a new source
     * string.
     */
    suspend fun launch() {
        // Shared slot so each callback can reach the job started before it.
        val jobSlot = Ref.ObjectRef<Job?>()
        p_2.b(owner.f.p()) { source: String ->
            // Cancel the job started for the previous source before starting a new one.
            jobSlot.element?.cancel(null)
            jobSlot.element =
                owner.u0.launch {
                    SourceLoader(owner, source).load()
                }
        }
    }
}
