/*
 * Models experiments and the rules that decide whether one applies to this device: the time
 * window, the audience selector with its hashed bucket, and message exclusions matched by
 * equality. AudienceSelector.evaluate checks its conditions in order and returns at the first that
 * fails, so later device values are not read.
 */
package app.experiments

import android.content.Context
import app.config.DeviceInfoProvider
import app.json.DisplayValue

/** MOBILE experiments never match here; REMOTE_DATA experiments match through their audience selector. */
enum class ExperimentType { MOBILE, REMOTE_DATA }

/** The time span an experiment runs in: start inclusive, end exclusive; a missing bound is open. */
class TimeCriteria(private val start: Long?, private val end: Long?) {
    /**
     * With start 100 and end 200, now 100 and 199 meet, 200 does not; TimeCriteria(null, null)
     * always meets.
     */
    fun meets(now: Long): Boolean = (start == null || now >= start) && (end == null || now < end)
}

/** Matches a value equal to the expected one. */
class ValueMatcher(private val expected: DisplayValue) {
    /**
     * A null value never matches, since expected is non-null.
     */
    fun matches(value: DisplayValue?): Boolean = value == expected
}

/** Excludes a message from an experiment by its type or its payload. */
class MessageExclusion(val messageTypeMatcher: ValueMatcher?, val payloadMatcher: ValueMatcher?)

/** What an evaluation reports for an evaluated experiment. */
data class ExperimentGroupInfo(val id: String, val reportingMetadata: DisplayValue)

/**
 * Who an experiment is for. A missing condition lets everyone through: platforms (the device's
 * platform must be listed), languages (the device locale's language must be listed), notification
 * opt-in (must equal the device's flag) and a bucket [bucketMin, bucketMax) of 100, picked from the
 * experiment's audience input and the contact ID (no contact: no bucket, no match).
 */
class AudienceSelector(
    val platforms: List<String>? = null,
    val languages: List<String>? = null,
    val notificationOptIn: Boolean? = null,
    val bucketMin: Int? = null,
    val bucketMax: Int? = null,
) {
    /**
     * deviceInfo is read afresh on each call; contactId is passed in rather than fetched, so
     * callers resolve it first.
     */
    fun evaluate(context: Context, audienceInput: String, deviceInfo: DeviceInfoProvider, contactId: String?): Boolean {
        // Platform matching is exact and case-sensitive, since contains uses equals.
        if (platforms != null && deviceInfo.getPlatform() !in platforms) return false
        // Locale.getLanguage gives a lowercase code such as "en", so list entries must use that
        // form.
        if (languages != null && deviceInfo.getLocale(context).language !in languages) return false
        if (notificationOptIn != null && deviceInfo.getFlag() != notificationOptIn) return false
        if (bucketMin != null || bucketMax != null) {
            if (contactId == null) return false
            // floorMod keeps the bucket in 0..99 even for negative hash codes: a hash of -7 gives
            // 93.
            val bucket = Math.floorMod("$audienceInput:$contactId".hashCode(), 100)
            // A missing bound falls back to 0 or 100; bucketMin 20 alone admits buckets 20..99.
            if (bucket < (bucketMin ?: 0) || bucket >= (bucketMax ?: 100)) return false
        }
        return true
    }
}

/** One experiment of the remote data: its audience is evaluated with the experiment's ID as its audience input. */
class Experiment(
    val id: String,
    val type: ExperimentType,
    val reportingMetadata: DisplayValue,
    val audienceSelector: AudienceSelector,
    val timeCriteria: TimeCriteria?,
    val exclusions: List<MessageExclusion>,
) {
    /**
     * Using the ID as input keeps a contact in the same bucket for one experiment on every
     * evaluation, while another experiment can put it in a different bucket.
     */
    val audienceInput: String get() = id

    /**
     * Built anew on each read; as a data class it compares by ID and metadata.
     */
    val groupInfo: ExperimentGroupInfo get() = ExperimentGroupInfo(id, reportingMetadata)
}

/** An evaluation's outcome: the matched experiment's reporting metadata (null when none matched) and every evaluated experiment. */
data class EvaluationResult(
    val channelId: String,
    val contactId: String?,
    val reportingMetadata: DisplayValue?,
    val isMatch: Boolean,
    val evaluatedExperiments: List<ExperimentGroupInfo>,
)
