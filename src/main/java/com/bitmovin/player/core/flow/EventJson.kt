/*
 * Builds the player's kotlinx.serialization Json and derives narrower serializer modules from it.
 * createEventJson configures a Json through playerJsonConfiguration, and
 * createEventSerializersModule returns eventJson's module. The player and source variants walk
 * eventSerializersModule with dumpTo and keep only the polymorphic subclasses registered under
 * PlayerEvent or SourceEvent. Each call builds a new module by walking every registration.
 */
package com.bitmovin.player.core.flow

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleCollector
import player.json.playerJsonConfiguration

/** The player's Json: built by [playerJsonConfiguration]. */
internal fun createEventJson(): Json = Json { playerJsonConfiguration(ko.g_2(this)) }

/** Every serializer that the player's Json knows. */
internal fun createEventSerializersModule(): SerializersModule = eventJson.serializersModule

internal fun createPlayerEventSerializersModule(): SerializersModule = subclassesOf(PlayerEvent::class)

internal fun createSourceEventSerializersModule(): SerializersModule = subclassesOf(SourceEvent::class)

/** A module with only the polymorphic subclasses of [base] that the player's Json registers. */
@Suppress("UNCHECKED_CAST")
private fun subclassesOf(base: KClass<*>): SerializersModule = SerializersModule {
    // Captures the SerializersModuleBuilder, because inside the object below, this refers to the
    // collector.
    val builder = this
    eventSerializersModule.dumpTo(object : SerializersModuleCollector {
        override fun <T : Any> contextual(kClass: KClass<T>, provider: (List<KSerializer<*>>) -> KSerializer<*>) {}

        override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
            // The base must match exactly: a subclass registered only under Event is left out of
            // the PlayerEvent module. The empty overrides drop contextual and default entries, so
            // the result holds only these subclasses.
            if (baseClass == base) subscribeAll(builder, actualClass, actualSerializer, base)
        }

        override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (Base) -> SerializationStrategy<Base>?) {}

        override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (String?) -> DeserializationStrategy<Base>?) {}
    })
}
