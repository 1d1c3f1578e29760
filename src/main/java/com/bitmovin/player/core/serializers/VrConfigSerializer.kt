// The plugin-generated descriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes VrConfig as six optional elements, omitting any value equal to its default unless the
 * format requests defaults. On decode it fills absent elements with the same defaults: None,
 * false, 0.0, 0.250, 5.0 and VrViewingWindowConfig().
 */
@OptIn(InternalSerializationApi::class)
object VrConfigSerializer : KSerializer<VrConfig> {
    /**
     * All six elements are optional, and stereo is the serial name for the isStereo property.
     * Index order sets both the write index and the decode bit, which is 1 shl n.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.vr.VrConfig", null, 6).apply {
            addElement("contentType", true)
            addElement("stereo", true)
            addElement("startPosition", true)
            addElement("viewingDirectionChangeEventInterval", true)
            addElement("viewingDirectionChangeThreshold", true)
            addElement("viewingWindow", true)
        }

    override fun serialize(encoder: Encoder, value: VrConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // contentType is written through the nullable API, although the default that gets skipped
        // is None, not null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.contentType != VrContentType.None) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    VrContentType.serializer(),
                    value.contentType
                )
        }
        // A false isStereo is the default, so only true is written unless defaults are forced.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.isStereo) {
            compositeEncoder.encodeBooleanElement(descriptor, 1, value.isStereo)
        }
        // Using compareTo rather than == means -0.0 counts as different from 0.0 and is written
        // out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.startPosition.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 2, value.startPosition)
        }
        // For example, an interval of 0.25 compares equal to 0.250 and is omitted, while 0.5 is
        // written. The decoder restores 0.250 when the key is absent, so both sides must keep this
        // constant in step.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) ||
            value.viewingDirectionChangeEventInterval.compareTo(0.250) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 3, value.viewingDirectionChangeEventInterval)
        }
        // The default threshold is 5.0, matching the fallback used in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            value.viewingDirectionChangeThreshold.compareTo(5.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 4, value.viewingDirectionChangeThreshold)
        }
        // The viewing window is skipped when it equals a fresh VrViewingWindowConfig(), so
        // omission relies on that class's equality.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.viewingWindow != VrViewingWindowConfig()) {
                compositeEncoder.encodeSerializableElement(
                    descriptor,
                    5,
                    ContextualSerializer(VrViewingWindowConfig::class, null, emptyArray()),
                    value.viewingWindow
                )
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VrConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The return value is ignored, so the index loop always drives decoding.
        compositeDecoder.decodeSequentially()

        var contentType: VrContentType? = null
        var viewingWindow: VrViewingWindowConfig? = null
        // This is a bitmask of decoded elements, from 0x1 for contentType through 0x20 for
        // viewingWindow.
        var elementCount = 0
        var stereo = false
        // These starting values are never used when a key is absent, because the mask selects the
        // real defaults after the loop. That is why interval and threshold can start at 0.0 rather
        // than 0.250 and 5.0.
        var startPosition = 0.0
        var viewingDirectionChangeEventInterval = 0.0
        var viewingDirectionChangeThreshold = 0.0
        var shouldBreak = false
        while (!shouldBreak) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = true
                0 -> {
                    // This is a nullable decode: an explicit null sets bit 0x1 and leaves
                    // contentType null, which then fails the non-null cast when VrConfig is built.
                    contentType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        VrContentType.serializer(),
                        contentType
                    )
                    elementCount = elementCount or 0x1
                }
                1 -> {
                    stereo = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    elementCount = elementCount or 0x2
                }
                2 -> {
                    startPosition = compositeDecoder.decodeDoubleElement(descriptor, 2)
                    elementCount = elementCount or 0x4
                }
                3 -> {
                    viewingDirectionChangeEventInterval = compositeDecoder.decodeDoubleElement(descriptor, 3)
                    elementCount = elementCount or 0x8
                }
                4 -> {
                    viewingDirectionChangeThreshold = compositeDecoder.decodeDoubleElement(descriptor, 4)
                    elementCount = elementCount or 0x10
                }
                5 -> {
                    viewingWindow = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        ContextualSerializer(VrViewingWindowConfig::class, null, emptyArray()),
                        viewingWindow
                    )
                    elementCount = elementCount or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // No element is required, so the required mask is 0 and this check never throws.
        if ((elementCount and 0) != 0) {
            throwMissingFieldException(elementCount, 0, descriptor)
        }
        // Each field takes its decoded value only if its bit is set. For example, input holding
        // only stereo=true gives mask 0x2, so stereo2 is true and the rest fall back to None, 0.0,
        // 0.250, 5.0 and a new VrViewingWindowConfig().
        val contentType2 = if (elementCount and 0x1 == 0) VrContentType.None else contentType
        val stereo2 = if (elementCount and 0x2 == 0) false else stereo
        val startPosition2 = if (elementCount and 0x4 == 0) 0.0 else startPosition
        val viewingDirectionChangeEventInterval2 =
            if (elementCount and 0x8 == 0) 0.250 else viewingDirectionChangeEventInterval
        val viewingDirectionChangeThreshold2 =
            if (elementCount and 0x10 == 0) 5.0 else viewingDirectionChangeThreshold
        val viewingWindow2 = if (elementCount and 0x20 == 0) VrViewingWindowConfig() else viewingWindow
        // The casts drop nullability: viewingWindow is non-null once its bit is set or the default
        // has been chosen.
        return VrConfig(
            contentType2 as VrContentType,
            stereo2,
            startPosition2,
            viewingDirectionChangeEventInterval2,
            viewingDirectionChangeThreshold2,
            viewingWindow2 as VrViewingWindowConfig
        )
    }
}
