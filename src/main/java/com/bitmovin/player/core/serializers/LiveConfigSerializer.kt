/*
 * Serializes a LiveConfig as four optional elements and rebuilds it, filling in a fixed default
 * for each element the input omits. The defaults (null low-latency config, empty synchronization
 * list, live edge offset -1.0, minimum time-shift buffer depth -40.0) appear twice: as the skip
 * test in serialize and as the fallback in deserialize. Those two places must stay identical, or a
 * value equal to one side's default would be dropped on write and come back as a different value
 * on read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object LiveConfigSerializer : KSerializer<LiveConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.live.LiveConfig",
        null,
        4,
    ).apply {
        // All four elements are optional, so an empty structure decodes to a config made entirely
        // of defaults.
        addElement("lowLatencyConfig", true)
        addElement("synchronization", true)
        addElement("liveEdgeOffset", true)
        addElement("minTimeShiftBufferDepth", true)
    }

    override fun serialize(encoder: Encoder, value: LiveConfig) {
        val output = encoder.beginStructure(descriptor)
        // Each optional element is only written when it differs from its default or defaults are encoded
        val shouldEncodeLowLatency = output.shouldEncodeElementDefault(descriptor, 0)
        val lowLatencyConfig = value.lowLatencyConfig
        // A null low-latency config counts as the default and is skipped unless defaults are
        // encoded.
        if (shouldEncodeLowLatency || lowLatencyConfig != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(LowLatencyConfig::class, null, emptyArray()),
                lowLatencyConfig,
            )
        }
        val shouldEncodeSynchronization = output.shouldEncodeElementDefault(descriptor, 1)
        val synchronization = value.synchronization
        // List equality compares contents, so any empty list counts as the default and is left
        // out.
        if (shouldEncodeSynchronization || synchronization != emptyList<SynchronizationConfigEntry>()) {
            // Each entry goes through a contextual serializer with no fallback, so the module must
            // register SynchronizationConfigEntry whenever the list is non-empty.
            val serializer = ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, emptyArray()))
            output.encodeSerializableElement(descriptor, 1, serializer, synchronization)
        }
        val shouldEncodeLiveEdgeOffset = output.shouldEncodeElementDefault(descriptor, 2)
        val liveEdgeOffset = value.liveEdgeOffset
        // compareTo is used instead of ==. For example, an offset of -1.0 compares equal and is
        // skipped, while -0.5 differs and is written.
        if (shouldEncodeLiveEdgeOffset || liveEdgeOffset.compareTo(-1.0) != 0) {
            output.encodeDoubleElement(descriptor, 2, liveEdgeOffset)
        }
        // Same rule with -40.0: a depth of -40.0 is omitted unless defaults are encoded, and 10.0
        // is written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.minTimeShiftBufferDepth.compareTo(-40.0) != 0) {
            val minTimeShiftBufferDepth = value.minTimeShiftBufferDepth
            output.encodeDoubleElement(descriptor, 3, minTimeShiftBufferDepth)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LiveConfig {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // The 0.0 initial values of these locals are never returned; the seen bits below pick -1.0
        // or -40.0 when an element is missing.
        var minTimeShiftBufferDepth = 0.0
        var synchronization: List<SynchronizationConfigEntry>? = null
        var lowLatencyConfig: LowLatencyConfig? = null
        var liveEdgeOffset = 0.0
        var reading = true
        // Bit mask of the element indices that were read
        var seen = 0
        while (reading) {
            // Elements may come in any order. DECODE_DONE ends the loop, and indices above 3 raise
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    lowLatencyConfig = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContextualSerializer(LowLatencyConfig::class, null, emptyArray()),
                        lowLatencyConfig,
                    )
                    seen = seen or 1
                }
                1 -> {
                    // The list is decoded with the non-nullable form, so a present element yields
                    // a non-null list.
                    synchronization = input.decodeSerializableElement(
                        descriptor,
                        1,
                        ListSerializer(ContextualSerializer(SynchronizationConfigEntry::class, null, emptyArray())),
                        synchronization,
                    )
                    seen = seen or 2
                }
                2 -> {
                    liveEdgeOffset = input.decodeDoubleElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    minTimeShiftBufferDepth = input.decodeDoubleElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        if ((seen and 0) != 0) {
            throwMissingFieldException(seen, 0, descriptor)
        }
        // Each missing bit selects the default. For example, input with only liveEdgeOffset = 3.0
        // gives seen = 4, so the result is (null, empty list, 3.0, -40.0).
        val config = if ((seen and 1) == 0) null else lowLatencyConfig
        // The assertion holds when bit 2 is set because the list element was decoded with a
        // non-nullable serializer.
        val entries = if ((seen and 2) == 0) emptyList() else synchronization!!
        val edgeOffset = if ((seen and 4) == 0) -1.0 else liveEdgeOffset
        val bufferDepth = if ((seen and 8) == 0) -40.0 else minTimeShiftBufferDepth
        return LiveConfig(config, entries, edgeOffset, bufferDepth)
    }
}
