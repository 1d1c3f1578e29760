/*
 * Supplies lazily built serializer modules and a shared Json instance, each created on first read
 * and then reused. It also provides a helper that registers one event serializer as a polymorphic
 * subclass under several base classes at once.
 */
@file:JvmName("FlowSubscriptions")

package com.bitmovin.player.core.flow

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

internal val playerEventSerializersModule by lazy { createPlayerEventSerializersModule() }

internal val sourceEventSerializersModule by lazy { createSourceEventSerializersModule() }

internal val eventSerializersModule by lazy { createEventSerializersModule() }

internal val eventJson by lazy { createEventJson() }

/**
 * Registers [serializer] for [eventClass] as a polymorphic subclass of each of the [eventKeys].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> subscribeAll(
    context: SerializersModuleBuilder,
    eventClass: KClass<T>,
    serializer: KSerializer<T>,
    vararg eventKeys: KClass<*>,
) {
    // Each base class needs its own polymorphic block. The cast to KClass<Any> lets one generic
    // serializer be added under bases of any type.
    eventKeys.forEach { eventKey ->
        context.polymorphic(eventKey as KClass<Any>) {
            subclass(eventClass, serializer)
        }
    }
}
