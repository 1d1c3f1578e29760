/*
 * Feeds each pager event of the view model to a ViewModelAction built with 0, never returning
 * normally.
 */
package layout.actions

import kotlinx.coroutines.CoroutineScope

class PagerCollector(private val viewModel: PagerViewModel) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        viewModel.pagerEvents.changes.collect(ViewModelAction(viewModel, 0))
    }
}
