/*
 * Holds a device registration reply; every field has a default, allowing construction with no
 * arguments.
 */
package sdk.pendo.io.models.networkReponses

data class RegisterDeviceResponse(
        var id: Int = 0,
        var errorId: Int = 0,
        var errorMessage: String? = null
)
