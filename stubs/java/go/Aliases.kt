/** Stand-ins for kotlinx.serialization's serializer types under the readable renamed package go: aliases of the served types. */
package go

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias ContextualSerializer<T> = kotlinx.serialization.ContextualSerializer<T>
typealias PolymorphicSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>
