/*
 * Models a licence refusal as an error whose code is always LicenseAuthenticationFailed. An
 * ErrorHandler extension hands that code to reportError with a null message.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.core.callbacks.ErrorHandler

/** The licence server refused the licence (status Deny). */
internal class ValidationFailedError {
    val code: PlayerErrorCode get() = PlayerErrorCode.LicenseAuthenticationFailed
}

/** Reports [error] through the player's error path: an error event with its code and message. */
internal fun ErrorHandler.handleError(error: ValidationFailedError) {
    // The error has no message of its own, so only its code reaches the handler.
    reportError(error.code, null)
}
