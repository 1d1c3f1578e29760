/*
 * Builds, on each invoke, a parse-failure message that names a type picked by index and embeds the
 * JSON's string form.
 */
package app.config

import json.JsonMap

internal class ParseErrorMessage(
    private val json: JsonMap,
    private val index: Int,
) : () -> String {
    fun buildErrorMessage(): String =
        when (index) {
            0 -> "failed to parse AudienceHash from json $json"
            1 -> "failed to parse AudienceSelector from json $json"
            2 -> "failed to parse ExperimentBucket from json $json"
            3 -> "failed to parse Experiment from json $json"
            4 -> "failed to parse MessageCriteria from json $json"
            else -> "failed to parse FeatureFlagInfo from json $json"
        }

    override fun invoke(): String = buildErrorMessage()
}
