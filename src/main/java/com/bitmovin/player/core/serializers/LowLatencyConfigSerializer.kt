/*
 * Converts LowLatencyConfig to and from a structure of three optional elements: targetLatency as a
 * double, and catchupConfig and fallbackConfig as nested LowLatencySynchronizationConfig values.
 * The defaults are 3.0, LowLatencySynchronizationConfig(1.2f) and
 * LowLatencySynchronizationConfig(0.95f). serialize omits an element that equals its default
 * unless the format asks for defaults, and deserialize fills the default back in for any element
 * the input lacks. The default literals appear in both methods and must stay equal; otherwise a
 * value that serialize omits would be read back as a different one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import builtins.GeneratedDescriptor
import checks.FieldChecks
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import factories.DescriptorFactory
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object LowLatencyConfigSerializer : KSerializer<LowLatencyConfig> {
    @Suppress("MagicNumber")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.live.LowLatencyConfig",
        null,
        3,
        "targetLatency",
        true,
    ).apply {
        addElement("catchupConfig", true)
        addElement("fallbackConfig", true)
    }

    override fun serialize(encoder: Encoder, value: LowLatencyConfig) {
        val composite = encoder.beginStructure(descriptor)
        val flag = composite.shouldEncodeElementDefault(descriptor, 0)
        val targetLatency = value.targetLatency
        // Example: a targetLatency of 3.0 is omitted, while 2.5 is written as element 0.
        if (flag || targetLatency.compareTo(3.0) != 0) {
            composite.encodeDoubleElement(descriptor, 0, targetLatency)
        }
        val flag2 = composite.shouldEncodeElementDefault(descriptor, 1)
        val catchupConfig = value.catchupConfig
        // The comparison uses LowLatencySynchronizationConfig's equals against a newly built
        // default, so whether a value with the same content is omitted depends on that equals.
        if (flag2 || catchupConfig != LowLatencySynchronizationConfig(1.2f)) {
            val serializer = SerializerRef(LowLatencySynchronizationConfig::class, null, arrayOf<KSerializer<*>>())
            composite.encodeSerializableElement(descriptor, 1, serializer, catchupConfig)
        }
        val flag3 = composite.shouldEncodeElementDefault(descriptor, 2)
        val fallbackConfig = value.fallbackConfig
        if (flag3 || fallbackConfig != LowLatencySynchronizationConfig(0.95f)) {
            val serializer = SerializerRef(LowLatencySynchronizationConfig::class, null, arrayOf<KSerializer<*>>())
            composite.encodeSerializableElement(descriptor, 2, serializer, fallbackConfig)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LowLatencyConfig {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // These zero and null starting values never reach the result unchecked: each one is
        // replaced by its default below when its bit is unset.
        var targetLatency = 0.0
        var fallbackConfig: LowLatencySynchronizationConfig? = null
        var catchupConfig: LowLatencySynchronizationConfig? = null
        var reading = true
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    targetLatency = composite.decodeDoubleElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    catchupConfig = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        SerializerRef(LowLatencySynchronizationConfig::class, null, arrayOf<KSerializer<*>>()),
                        catchupConfig,
                    ) as LowLatencySynchronizationConfig?
                    seenFields = seenFields or 2
                }

                2 -> {
                    fallbackConfig = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        SerializerRef(LowLatencySynchronizationConfig::class, null, arrayOf<KSerializer<*>>()),
                        fallbackConfig,
                    ) as LowLatencySynchronizationConfig?
                    seenFields = seenFields or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three elements are optional, so the required mask is 0, and even an empty structure
        // decodes to a config made entirely of defaults.
        if ((seenFields and 0) != 0) {
            FieldChecks.throwMissingField(seenFields, 0, descriptor)
        }
        // Bits 1, 2 and 4 map to elements 0, 1 and 2. Example: input with only fallbackConfig
        // gives seenFields = 4, so targetLatency becomes 3.0 and catchupConfig becomes
        // LowLatencySynchronizationConfig(1.2f); each !! runs only when its bit proves the value
        // was read.
        return LowLatencyConfig(
            if ((seenFields and 1) == 0) 3.0 else targetLatency,
            if ((seenFields and 2) == 0) LowLatencySynchronizationConfig(1.2f) else catchupConfig!!,
            if ((seenFields and 4) == 0) LowLatencySynchronizationConfig(0.95f) else fallbackConfig!!,
        )
    }
}
