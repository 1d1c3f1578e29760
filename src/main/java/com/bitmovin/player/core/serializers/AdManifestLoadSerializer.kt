/*
 * Converts PlayerEvent.AdManifestLoad to and from a two-element structure: element 0 is the
 * required adConfig and element 1 is the optional, nullable adBreak. The descriptor fixes the
 * element names and indices, and serialize and deserialize both address elements by those numbers,
 * so all three must change together. Both values pass through ContextualSerializerRef wrappers
 * rather than a fixed serializer. deserialize records each index it reads in a bitmask and rejects
 * input that lacks adConfig.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import builtins.GeneratedDescriptor
import checks.FieldChecks
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.internal.cast.NullableSerializers
import factories.DescriptorFactory
import go.ContextualSerializerRef
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object AdManifestLoadSerializer : KSerializer<PlayerEvent.AdManifestLoad> {
    @Suppress("MagicNumber")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad",
        null,
        2,
        "adConfig",
        false,
    ).apply {
        // The boolean after each element name matches how deserialize treats that element: false
        // for adConfig, which is required, and true for adBreak, which defaults to null.
        addElement("adBreak", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoad) {
        val composite = encoder.beginStructure(descriptor)
        val serializer = SerializerRef(
            AdConfig::class,
            ContextualSerializerRef(AdConfig::class, arrayOf<Annotation>()),
            arrayOf<KSerializer<*>>(),
        )
        composite.encodeSerializableElement(descriptor, 0, serializer, value.adConfig)
        // adBreak is written when the format asks for defaults or when it is non-null; otherwise a
        // null adBreak is left out, and deserialize restores it as null.
        val flag = composite.shouldEncodeElementDefault(descriptor, 1)
        val adBreak = value.adBreak
        if (flag || adBreak != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                SerializerRef(
                    AdBreak::class,
                    NullableSerializers.nullable(ContextualSerializerRef(AdBreak::class, arrayOf<Annotation>())),
                    arrayOf<KSerializer<*>>(),
                ),
                adBreak,
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoad {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var adBreak: AdBreak? = null
        var adConfig: AdConfig? = null
        var reading = true
        // Bit i is set once element i has been read
        var seenFields = 0
        while (reading) {
            // decodeElementIndex returns the index of the next element present in the input, or -1
            // once the structure is exhausted, which ends the loop; any other number throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    // If adConfig appears twice, the earlier value is passed back in and the
                    // result of the later read is kept.
                    adConfig = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        SerializerRef(
                            AdConfig::class,
                            ContextualSerializerRef(AdConfig::class, arrayOf<Annotation>()),
                            arrayOf<KSerializer<*>>(),
                        ),
                        adConfig,
                    ) as AdConfig?
                    seenFields = seenFields or 1
                }

                1 -> {
                    adBreak = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        SerializerRef(
                            AdBreak::class,
                            NullableSerializers.nullable(
                                ContextualSerializerRef(AdBreak::class, arrayOf<Annotation>()),
                            ),
                            arrayOf<KSerializer<*>>(),
                        ),
                        adBreak,
                    ) as AdBreak?
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Only bit 0 is required. Example: input holding just adBreak gives seenFields = 2, and 2
        // and 1 = 0, so throwMissingField reports the missing adConfig.
        if (1 != (seenFields and 1)) {
            FieldChecks.throwMissingField(seenFields, 1, descriptor)
        }
        // adConfig!! cannot fail here because the check above throws whenever bit 0 is unset.
        return PlayerEvent.AdManifestLoad(
            adConfig!!,
            if ((seenFields and 2) != 0) adBreak else null,
        )
    }
}
