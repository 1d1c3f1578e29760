package app.experiments

import app.config.DeviceInfoProvider

class ResolveFunction(
    private val receiver: ExperimentManager,
    private val kind: Int,
) {
    // kind 0 resolves statically through the audience selector, any other kind resolves to false
    suspend fun resolve(experiment: Experiment, deviceInfo: DeviceInfoProvider, contactId: String?) = when (kind) {
        0 -> {
            val selector = experiment.audienceSelector
            val context = receiver.context
            // Combines the receiver's context and the experiment's own audience input with the
            // caller's device info and contact.
            selector.evaluate(context, experiment.audienceInput, deviceInfo, contactId)
        }

        else -> false
    }
}
