/*
 * Emits true into flagState, then passes value, null included, to configProvider().setValue.
 */
package airship.modules

import initializer.UAirshipAdInitializer

internal suspend fun UAirshipAdInitializer.emitTrueFlag(value: String?) {
    flagState.emit(true)
    when (value) {
        null -> (configProvider()).setValue(null)
        else -> {
            configProvider().setValue(value)
        }
    }
}
