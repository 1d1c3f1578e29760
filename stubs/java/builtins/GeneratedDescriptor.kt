/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under a readable renamed name: an alias of jo.f1_2. */
package builtins

typealias GeneratedDescriptor = jo.f1_2
