/** Stand-in for the push SDK's form selection state: the selected items. */
package model

data class PlayerState2(val items: Set<Any?> = emptySet()) {
    /** The state with [item] selected, or with it removed when [selected] is false. */
    fun withItem(item: Any?, selected: Boolean): PlayerState2 = copy(items = if (selected) items + item else items - item)
}
