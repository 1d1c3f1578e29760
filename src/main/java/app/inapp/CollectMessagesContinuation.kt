/*
 * Streams the view model's payload for the in_app_messages key and hands each emission to the
 * consumer through MessageCollector, suspending while it collects.
 */
package app.inapp

import androidx.core.util.Consumer
import kotlinx.coroutines.flow.Flow
import app.remoteconfig.ConfigViewModel
import util.CollectionUtils

internal suspend fun collectMessages(manager: MessageManager, consumer: Consumer<Any>) {
    val config: ConfigViewModel = manager.viewModel
    val f: Flow<Any> = config.payloadFlow(CollectionUtils.of("in_app_messages"))
    f.collect(MessageCollector(consumer))
}
