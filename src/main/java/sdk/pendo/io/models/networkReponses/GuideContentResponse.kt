/*
 * Models a guide content reply whose properties are tied to JSON keys by annotation; steps nest
 * down to a guide model, and carousels default to null.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.carousel.CarouselContent
import sdk.pendo.io.json.JsonFieldName

data class GuideContentResponse(
    @JsonFieldName("guideId")
    val guideId: String,
    @JsonFieldName("appId")
    val appId: String,
    @JsonFieldName("guideName")
    val guideName: String,
    @JsonFieldName("iat")
    val iat: Long,
    @JsonFieldName("steps")
    val steps: List<StepsGuideContent>,
    @JsonFieldName("carousels")
    val carousels: CarouselContent? = null
)
