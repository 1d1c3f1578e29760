/*
 * Picks which experiment, if any, applies to a message. Remote-config payloads under the
 * experiments key are parsed, then filtered by time window and message exclusions. The remaining
 * experiments are evaluated in order until one's audience matches. The result carries the channel
 * and contact, the winner's reporting metadata and every group that was evaluated.
 */
package app.experiments

import android.app.Application
import app.cache.ExperimentParser
import app.config.DeviceInfoProvider
import app.config.RemoteConfigProvider
import app.core.ComponentDispatchers
import app.core.DataStoreManager
import app.core.Source2
import app.jobs.JobFactory
import app.json.DisplayValue
import app.layout.flow.DefaultSource
import app.remoteconfig.ConfigViewModel
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import kotlinx.coroutines.CoroutineScope

class ExperimentManager(
    context: Application,
    dataStore: Source2,
    private val remoteData: ConfigViewModel,
    deviceInfo: RemoteConfigProvider
) : DataStoreManager(context, dataStore) {

    private val deviceInfo: DeviceInfoProvider = deviceInfo
    private val clock: DefaultSource = DefaultSource
    private val scope = CoroutineScope(ComponentDispatchers.background + JobFactory.create())

    override fun groupId(): Int = 12

    /**
     * Returns null when no experiment is eligible, before the channel ID is ever read.
     */
    suspend fun evaluateExperiments(info: MessageInfo, contactId: String?): EvaluationResult? {
        val experiments = loadEligibleExperiments(info)
        if (experiments.isEmpty()) {
            return null
        }

        // Throws when the device has no channel ID, so callers must expect an exception whenever
        // any experiment is eligible.
        val channelId = deviceInfo.channelId()
            ?: throw NullPointerException("Channel ID missing, unable to evaluate hold out groups.")

        // An explicit contact ID takes precedence over the device's own.
        val resolvedContactId = contactId ?: deviceInfo.contactId()

        var winner: Experiment? = null
        val groups = mutableListOf<ExperimentGroupInfo>()

        // Stops at the first experiment that matches; every evaluated experiment is reported
        for (experiment in experiments) {
            // The experiment type chooses which ResolveFunction kind judges its audience.
            val resolve: ResolveFunction = when (experiment.type) {
                ExperimentType.MOBILE -> ResolveFunction(this, 1)
                ExperimentType.REMOTE_DATA -> ResolveFunction(this, 0)
            }
            val isMatch = resolve.resolve(experiment, deviceInfo, resolvedContactId) as Boolean
            // The group is recorded before the match check, so the winner's group is included. For
            // example, if only B of A, B, C matches, the groups are [A, B] and C is never
            // evaluated.
            groups.add(experiment.groupInfo)

            if (isMatch) {
                winner = experiment
                break
            }
        }

        return EvaluationResult(
            channelId,
            resolvedContactId,
            winner?.reportingMetadata,
            winner != null,
            groups
        )
    }

    /**
     * Returns the experiments that parse, fall within their time window and are not excluded by
     * this message.
     */
    suspend fun loadEligibleExperiments(info: MessageInfo): List<Experiment> {
        return try {
            val allGroups = mutableListOf<List<DisplayValue>?>()
            val remoteEntries = remoteData.payloads(listOf("experiments"))
            for (entry in remoteEntries) {
                // Entries whose experiments field is not a list add null, which filterNotNull
                // drops later.
                val field = entry.json.get("experiments").asList()
                allGroups.add(field?.items())
            }

            val payloads: List<DisplayValue> = allGroups
                .filterNotNull()
                .flatten()

            // Items that ExperimentParser returns null for are skipped rather than failing the
            // whole load.
            payloads
                .map { it.asMap() }
                .mapNotNull { json -> ExperimentParser.parse(json) }
                // Keep experiments without time criteria or whose criteria cover the current time
                .filter { exp ->
                    exp.timeCriteria?.meets(System.currentTimeMillis()) ?: true
                }
                // Drop experiments that exclude this message by its type or payload
                .filter { exp ->
                    exp.exclusions.none { rule ->
                        val typeCheck = rule.messageTypeMatcher?.matches(DisplayValue.wrap(info.messageType)) ?: false
                        // A rule with neither matcher never excludes; one matching matcher is
                        // enough to exclude.
                        val payloadCheck = rule.payloadMatcher?.matches(info.payload) ?: false
                        typeCheck || payloadCheck
                    }
                }
        } catch (e: JsonException) {
            // Any JsonException discards the whole list, so no experiment is evaluated for this
            // message.
            UALog.e(e) { "Failed to parse experiments" }
            emptyList()
        }
    }
}
