/*
 * Reports whether any of the owner's items match, using the primary check for kind 0; no items
 * give false.
 */
package app.state

class AnyMatchCheck(
    private val owner: ExecutorHolder,
    private val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        0 -> owner.items().any { it.matchesPrimary() }
        else -> owner.items().any { it.matchesSecondary() }
    }
}
