/*
 * Feeds each layout event of the view model to a ViewModelAction built with 1, never returning
 * normally.
 */
package layout.actions

import kotlinx.coroutines.CoroutineScope

class ControllerCollector(private val viewModel: PagerViewModel) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        viewModel.layoutEvents.changes.collect(ViewModelAction(viewModel, 1))
    }
}
