/*
 * Applies the view model's click actions in order: the cancel flag, then the page index, then
 * previous-page navigation through the pager state.
 */
package layout.actions

import behavior.PagerAction
import behavior.hasPage
import behavior.isCancelActive

/**
 * Applies the click behaviors listed in the view model's actions.
 */
internal class PagerClickHandler(
    private val viewModel: ActionViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (viewModel.actions.isCancelActive()) {
            // Cancel is set true only when CANCEL itself is listed.
            viewModel.setCancel(viewModel.actions.contains(PagerAction.CANCEL))
        }

        if (viewModel.actions.hasPage()) {
            viewModel.setPage(viewModel.actions.lastIndex)
        }

        if (viewModel.actions.contains(PagerAction.PAGER_PREVIOUS)) {
            // Throws IllegalStateException when no pager state is set, after cancel and page were
            // already applied.
            val pagerState = viewModel.pagerState
                ?: error("Pager state is required for Buttons with pager click behaviors!")
            pagerState.go(Executors.pagerPrevious)
        }
    }
}
