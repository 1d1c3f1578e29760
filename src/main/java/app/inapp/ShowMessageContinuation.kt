/*
 * Decides whether a message can be shown: not ready gives false, and a schedule status of 1 gives
 * true. Otherwise a refresh runs only when the check passes, and a second readiness check decides.
 */
package app.inapp

import com.urbanairship.UALog
import app.remoteconfig.InAppMessage
import app.remoteconfig.MessageSender
import app.remoteconfig.RemoteData
import remotedata.ShowMessageLambda

internal suspend fun showMessage(manager: MessageManager, message: InAppMessage, schedule: RemoteData): Boolean {
    if (!manager.isReady(message)) {
        return false
    }
    val config = manager.viewModel
    if (config.status(schedule) == 1) {
        return true
    }
    // Refresh only when the check on the manager's context passes, then re-evaluate
    if (manager.helper.isConnected(manager.context)) {
        UALog.v(null, ShowMessageLambda(schedule, 1))

        config.refresh(schedule, null, MessageSender(null))
    }
    // Readiness is checked again whether or not the refresh ran, and its result is returned.
    return manager.isReady(message)
}
