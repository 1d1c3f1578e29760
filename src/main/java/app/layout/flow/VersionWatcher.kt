/*
 * Runs a suspending block as an async job in the given scope, but only while a shared holder's
 * version equals the expected one.
 */
package app.layout.flow

import app.layout.handler.JobCompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

class VersionWatcher(
    private val holder: VersionHolder,
    private val expectedVersion: Long,
    private val block: suspend () -> Any?,
) {
    suspend fun watch(scope: CoroutineScope): Any? {
        while (true) {
            if (holder.version.get() == expectedVersion) {
                val job = scope.async { SuspendBlockRunner(block).run() }
                // Stored before awaiting, so watchers expecting another version can join this job.
                holder.job = job
                job.invokeOnCompletion(JobCompletionHandler(holder, 2))
                return job.await()
            }
            // Wait for the running job, then retry once the version matches again.
            holder.job?.join()
            // Yields only while the version still differs after the join, letting other coroutines
            // run before the next check.
            if (holder.version.get() != expectedVersion) {
                yield()
            }
        }
    }
}
