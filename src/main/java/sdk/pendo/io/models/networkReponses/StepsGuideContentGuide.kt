/*
 * Wraps a step's guide model, read from the "guide" key inside step content.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.json.JsonFieldName
import sdk.pendo.io.models.StepGuideModel

data class StepsGuideContentGuide(
    @JsonFieldName("guide")
    val guide: StepGuideModel
)
