/*
 * Emits into this collector the value that loadItems builds from the given pages.
 */
package app.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emit(viewModel: ConfigViewModel, items: List<Page>) {
    emit(viewModel.loadItems(items))
}
