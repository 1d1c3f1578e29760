package layout.actions

import kotlinx.coroutines.CoroutineScope
import layoutstate.Item

/**
 * Hands [item] to the executor of the view model's dispatcher.
 */
internal class ItemStateObserver(
    private val viewModel: ActionViewModel,
    private val item: Item,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Resolved at each call, so the executor current at invocation time receives the item.
        val executor = viewModel.host.dispatcher.executor
        executor.execute(item)
    }
}
