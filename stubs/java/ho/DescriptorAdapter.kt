package ho

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A served kotlinx.serialization SerialDescriptor seen as the renamed ho.g_2. */
@OptIn(SealedSerializationApi::class)
open class DescriptorAdapter(val real: SerialDescriptor) : g_2, SerialDescriptor by real {
    override fun equals(other: Any?): Boolean = other is DescriptorAdapter && other.real == real || other == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}

/** Stand-in for a descriptor built by buildSerialDescriptor, under its renamed name. */
open class h_2(real: SerialDescriptor) : DescriptorAdapter(real)

/** Stand-in for a descriptor that renames another (SerialDescriptor(name, original)), under its renamed name. */
open class p_2(real: SerialDescriptor) : DescriptorAdapter(real)
