package on

import kotlin.reflect.KProperty

/**
 * Stand-in for Kotlin's ObservableProperty under its renamed name: a(old, new, property) =
 * afterChange, called after every assignment. The callers extend it as a raw Java type, so
 * getValue is generic in the delegated property's type instead of in the class.
 */
abstract class a_2(initialValue: Any?) {

    private var value: Any? = initialValue

    abstract fun a(oldValue: Any?, newValue: Any?, property: sn.o)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    /**
     * Unlike Kotlin's ObservableProperty, no beforeChange step here can veto the assignment.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        this.value = value
        a(oldValue, value, sn.o.of(property))
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
