/**
 * Stand-in for the push SDK's layout button view model: the click behaviours of one button, the
 * pager it moves (absent outside a pager), and what a click asked for (cancel, page).
 */
package layout.actions

import behavior.PagerAction

class ActionViewModel(
    val actions: List<PagerAction>,
    val pagerState: PagerNavigator?,
) {
    var cancelRequested: Boolean? = null
        private set
    var pageRequested: Int? = null
        private set

    fun setCancel(cancel: Boolean) {
        cancelRequested = cancel
    }

    fun setPage(page: Int) {
        pageRequested = page
    }
}

/** Stand-in for the push SDK's pager state: the page shown of count pages; go applies a step and keeps the index in range. */
class PagerNavigator(pageIndex: Int, val count: Int) {
    var pageIndex: Int = pageIndex
        private set

    fun go(step: (Int) -> Int) {
        pageIndex = step(pageIndex).coerceIn(0, count - 1)
    }
}

/** Stand-in for the push SDK's pager steps. */
object Executors {
    val pagerPrevious: (Int) -> Int = { it - 1 }
}
