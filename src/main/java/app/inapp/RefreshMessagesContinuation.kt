/*
 * Passes one in-app message to the manager's view model for processing.
 */
package app.inapp

import app.remoteconfig.InAppMessage

internal suspend fun refreshMessages(manager: MessageManager, message: InAppMessage) {
    manager.viewModel.process(message)
}
