/*
 * Wraps one guide step, whose content is read from the "content" JSON key.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.json.JsonFieldName

data class StepsGuideContent(
    @JsonFieldName("content")
    val content: StepsGuideContentGuide
)
