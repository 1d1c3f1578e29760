/*
 * Feeds each layout event to a ViewModelAction built with 2, while ControllerCollector reads the
 * same flow with 1.
 */
package layout.actions

import kotlinx.coroutines.CoroutineScope

class StateCollector(private val viewModel: PagerViewModel) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        viewModel.layoutEvents.changes.collect(ViewModelAction(viewModel, 2))
    }
}
