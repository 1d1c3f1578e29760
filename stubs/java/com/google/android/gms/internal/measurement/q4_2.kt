package com.google.android.gms.internal.measurement

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Stand-in for kotlinx.serialization's element encoder under its renamed name (the type that
 * beginStructure gives back): F / C / x / y / D / A = encode String / Int / Boolean / Double /
 * Long / Float element, E = encodeSerializableElement; hands on to the served CompositeEncoder.
 * Its statics also stand in for Kotlin's ranges helpers under renamed names: H = until, G = step,
 * u = coerceAtMost, w = coerceIn (hands on to kotlin.ranges).
 */
open class q4_2(val real: CompositeEncoder) : io.b_2, CompositeEncoder by real {

    fun F(descriptor: SerialDescriptor, index: Int, value: String) = real.encodeStringElement(descriptor, index, value)

    fun <T> E(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        real.encodeSerializableElement(descriptor, index, serializer, value)

    fun C(index: Int, value: Int, descriptor: SerialDescriptor) = real.encodeIntElement(descriptor, index, value)

    fun x(descriptor: SerialDescriptor, index: Int, value: Boolean) = real.encodeBooleanElement(descriptor, index, value)

    fun y(descriptor: SerialDescriptor, index: Int, value: Double) = real.encodeDoubleElement(descriptor, index, value)

    fun D(descriptor: SerialDescriptor, index: Int, value: Long) = real.encodeLongElement(descriptor, index, value)

    fun A(descriptor: SerialDescriptor, index: Int, value: Float) = real.encodeFloatElement(descriptor, index, value)

    companion object {
        @JvmStatic
        fun of(encoder: CompositeEncoder): q4_2 = encoder as? q4_2 ?: q4_2(encoder)

        @JvmStatic
        fun H(from: Int, to: Int): ranges.IntRange = ranges.IntRange(from until to)

        @JvmStatic
        fun G(range: ranges.IntRange, step: Int): ranges.IntRange = ranges.IntRange(range.progression step step)

        @JvmStatic
        fun u(value: Double, maximumValue: Double): Double = value.coerceAtMost(maximumValue)

        @JvmStatic
        fun w(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
    }
}
