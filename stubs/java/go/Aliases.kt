/** Stand-ins for kotlinx.serialization's serializer types under the readable renamed package go: aliases of the served types. */
package go

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias ContextualSerializer<T> = kotlinx.serialization.ContextualSerializer<T>
typealias PolymorphicSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>

/** kotlinx.serialization's ContextualSerializer(kClass, fallbackSerializer, typeArgumentsSerializers) under a readable renamed name. */
typealias SerializerRef<T> = kotlinx.serialization.ContextualSerializer<T>

/** kotlinx.serialization's PolymorphicSerializer(baseClass, classAnnotations) under a readable renamed name (the fallback of a contextual interface type). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <T : Any> ContextualSerializerRef(baseClass: kotlin.reflect.KClass<T>, classAnnotations: Array<Annotation>): PolymorphicSerializer<T> =
    kotlinx.serialization.PolymorphicSerializer(baseClass, classAnnotations)

/** kotlinx.serialization's PolymorphicSerializer(baseClass) under its renamed name. */
typealias e_2<T> = kotlinx.serialization.PolymorphicSerializer<T>
