package sn

import kotlin.reflect.KProperty

/**
 * Stand-in for Kotlin's KProperty under its renamed name: extends the served
 * kotlin.reflect.KProperty; of() hands a served property on behind this type.
 */
interface o : KProperty<Any?> {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(property: KProperty<*>): o = property as? o ?: PropertyAdapter(property as KProperty<Any?>)
    }
}

private class PropertyAdapter(val real: KProperty<Any?>) : o, KProperty<Any?> by real
