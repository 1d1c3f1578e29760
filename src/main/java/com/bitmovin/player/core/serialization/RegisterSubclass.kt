package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.flow.subscribeAll
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import mo.f_2

/**
 * Registers [serializer] for [subclass] as a polymorphic subclass of each of [baseClasses]: the
 * flow package's subscribeAll, on the renamed module builder that the player's Json uses.
 */
@Suppress("UNCHECKED_CAST")
fun registerSubclass(builder: f_2, subclass: KClass<*>, serializer: KSerializer<*>, vararg baseClasses: KClass<*>) =
    subscribeAll(builder.real, subclass as KClass<Any>, serializer as KSerializer<Any>, *baseClasses)
