/** Stand-in for kotlinx.serialization's PolymorphicModuleBuilder under its renamed name: q = subclass, f = buildTo; hands the pairs on to the served module builder. */
package app.holder

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import mo.f_2

class m_2<Base : Any>(private val baseClass: KClass<Base>) {
    private val subclasses = ArrayList<Pair<KClass<*>, KSerializer<*>>>()

    fun q(subclass: KClass<*>, serializer: KSerializer<*>) {
        subclasses.add(subclass to serializer)
    }

    @Suppress("UNCHECKED_CAST")
    fun f(builder: f_2) {
        for ((subclass, serializer) in subclasses) {
            builder.real.polymorphic(baseClass as KClass<Any>, subclass as KClass<Any>, serializer as KSerializer<Any>)
        }
    }
}
