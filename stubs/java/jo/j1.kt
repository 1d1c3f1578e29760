package jo

import kotlinx.serialization.descriptors.SerialDescriptor

/** Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor under its renamed name: hands on to a served descriptor. */
open class j1(real: SerialDescriptor) : ho.DescriptorAdapter(real)
