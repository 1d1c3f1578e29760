/*
 * Gives every subclass its simple class name as toString, and hashes that name.
 */
package app.model

internal sealed class NamedItem {
    final override fun hashCode(): Int = toString().hashCode()
    final override fun toString(): String = this::class.simpleName!!
}
