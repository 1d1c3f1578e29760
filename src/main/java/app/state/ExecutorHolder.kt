/*
 * Supplies items through items(); each item answers matchesPrimary and matchesSecondary on its
 * own, with no shared state.
 */
package app.state

// Holds the items that AnyMatchCheck tests: each answers a primary and a secondary match.
interface ExecutorHolder {
    fun items(): Collection<Item>

    interface Item {
        fun matchesPrimary(): Boolean

        fun matchesSecondary(): Boolean
    }
}
