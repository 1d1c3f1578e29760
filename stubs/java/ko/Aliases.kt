/** Stand-ins for kotlinx.serialization.json's types under their renamed names: aliases of the served types, for Kotlin callers. */
package ko

typealias Json = kotlinx.serialization.json.Json
typealias b_2 = kotlinx.serialization.json.Json
typealias x_2 = kotlinx.serialization.json.JsonObject
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias s_2 = kotlinx.serialization.json.JsonNames
