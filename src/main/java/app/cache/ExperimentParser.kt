/*
 * Turns one experiment's JSON map into an Experiment, with a default for each optional part
 * instead of a failure; only the id is required.
 */
package app.cache

import app.experiments.AudienceSelector
import app.experiments.Experiment
import app.experiments.ExperimentType
import app.experiments.MessageExclusion
import app.experiments.TimeCriteria
import app.experiments.ValueMatcher
import app.json.DisplayValue
import com.urbanairship.json.JsonException

/**
 * Parses one experiment of the "experiments" remote data:
 * {"id", "type": "mobile"|"remote_data" (default), "reporting_metadata", "audience_selector":
 * {"platforms", "languages", "notification_opt_in", "bucket_min", "bucket_max"}, "time_criteria":
 * {"start_timestamp", "end_timestamp"}, "message_exclusions": [{"message_type", "payload"}]}.
 * A null JSON gives null; a missing ID throws JsonException.
 */
object ExperimentParser {
    fun parse(json: Map<String, DisplayValue>?): Experiment? {
        if (json == null) return null
        // An id with no string value throws, so one bad entry ends this parse; the message
        // includes the whole JSON.
        val id = json["id"]?.getString() ?: throw JsonException("Experiment without an id: $json")
        // Any type other than the exact string "mobile", including a missing one, becomes
        // REMOTE_DATA.
        val type = if (json["type"]?.getString() == "mobile") ExperimentType.MOBILE else ExperimentType.REMOTE_DATA
        val selector = json["audience_selector"]?.asMap()
        val time = json["time_criteria"]?.asMap()
        return Experiment(
            id = id,
            type = type,
            reportingMetadata = json["reporting_metadata"] ?: DisplayValue.NULL,
            audienceSelector = AudienceSelector(
                platforms = selector?.get("platforms")?.asList()?.items()?.mapNotNull { it.getString() },
                languages = selector?.get("languages")?.asList()?.items()?.mapNotNull { it.getString() },
                notificationOptIn = selector?.get("notification_opt_in")?.toString()?.toBooleanStrictOrNull(),
                bucketMin = selector?.get("bucket_min")?.getLong()?.toInt(),
                bucketMax = selector?.get("bucket_max")?.getLong()?.toInt(),
            ),
            timeCriteria = time?.let { TimeCriteria(it["start_timestamp"]?.getLong(), it["end_timestamp"]?.getLong()) },
            exclusions = json["message_exclusions"]?.asList()?.items().orEmpty().mapNotNull { it.asMap() }.map { rule ->
                MessageExclusion(
                    rule["message_type"]?.let { ValueMatcher(it) },
                    rule["payload"]?.let { ValueMatcher(it) },
                )
            },
        )
    }
}
