/*
 * Emits false into the initializer's flagState, suspending while emit does.
 */
package airship.modules

import initializer.UAirshipAdInitializer

internal suspend fun UAirshipAdInitializer.emitFalseFlag() {
    flagState.emit(false)
}
