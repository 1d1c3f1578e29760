/*
 * Cancels the job held in jobRef, if any, and stores a new one that runs SourceLoader for the
 * given source on the owner's scope.
 */
package app.render

import com.bitmovin.player.core.source.LocalStartOffsetService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobRestarter(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val owner: LocalStartOffsetService,
) {
    suspend fun restart(source: String) {
        jobRef.element?.cancel(null)
        jobRef.element =
            owner.scope.launch {
                SourceLoader(owner, source).load()
            }
    }
}
