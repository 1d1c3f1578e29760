package com.bitmovin.player.core.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import mo.f_2

/**
 * Registers [serializer] for [subclass] as a polymorphic subclass of each of [baseClasses], so a
 * value declared as any of those base types is written and read with it.
 */
@Suppress("UNCHECKED_CAST")
fun registerSubclass(builder: f_2, subclass: KClass<*>, serializer: KSerializer<*>, vararg baseClasses: KClass<*>) {
    for (baseClass in baseClasses) {
        builder.real.polymorphic(baseClass as KClass<Any>, subclass as KClass<Any>, serializer as KSerializer<Any>)
    }
}
