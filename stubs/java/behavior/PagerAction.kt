/** Stand-in for the push SDK's button click behaviours (layout buttons): the kinds and the two checks that the layout actions ask. */
package behavior

enum class PagerAction {
    CANCEL,
    DISMISS,
    PAGER_NEXT,
    PAGER_PREVIOUS,
    PAGER_NEXT_OR_DISMISS,
    PAGER_NEXT_OR_FIRST,
    FORM_SUBMIT,
}

/** A cancel or dismiss behaviour is listed. */
fun List<PagerAction>.isCancelActive(): Boolean = contains(PagerAction.CANCEL) || contains(PagerAction.DISMISS)

/** A pager behaviour is listed. */
fun List<PagerAction>.hasPage(): Boolean = any {
    it == PagerAction.PAGER_NEXT || it == PagerAction.PAGER_PREVIOUS ||
        it == PagerAction.PAGER_NEXT_OR_DISMISS || it == PagerAction.PAGER_NEXT_OR_FIRST
}
