package com.google.android.gms.internal.measurement

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Stand-in for kotlinx.serialization's element encoder under a readable renamed name: a thin alias
 * of q4_2 (real member names; encodeIntElement also in q4_2.C's order: index, value, descriptor).
 */
open class StructWriter(real: CompositeEncoder) : q4_2(real) {
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) = C(index, value, descriptor)
}

/** Stand-in for kotlinx.serialization's element encoder under a second readable renamed name: a thin alias of q4_2. */
open class StructureWriter(real: CompositeEncoder) : q4_2(real)
