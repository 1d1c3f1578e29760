/*
 * Evaluates experiments for one message and contact, then completes the deferred target with the
 * result, which may be null.
 */
package app.experiments

import app.core.Deferred

class ExperimentLoader(
    private val target: Deferred<Any?>,
    private val manager: ExperimentManager,
    private val info: MessageInfo,
    private val contactId: String?,
) {
    suspend fun load() {
        val result = manager.evaluateExperiments(info, contactId)
        target.complete(result)
    }
}
