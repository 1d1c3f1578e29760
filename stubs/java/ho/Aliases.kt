/** Stand-ins for kotlinx.serialization's descriptor types under the readable renamed package ho: aliases of the served types. */
package ho

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind
