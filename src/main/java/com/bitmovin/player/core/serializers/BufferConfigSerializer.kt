/*
 * Converts BufferConfig to and from a structured encoding with three optional elements:
 * audioAndVideo at index 0, startupThreshold at index 1 and restartThreshold at index 2. When
 * writing, serialize skips any element equal to its default, which is a fresh
 * BufferMediaTypeConfig, 2.5 or 5.0, unless the encoder asks for defaults. When reading,
 * deserialize records each index it reads as a bit in a mask and fills in those same defaults for
 * the rest. So a value written with its defaults left out reads back equal to the original. The
 * element order in the descriptor is the index contract both methods rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.google.android.gms.internal.measurement.q4_2
import go.ContextualSerializer
import go.KSerializer
import ho.SerialDescriptor
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object BufferConfigSerializer : KSerializer<BufferConfig> {
    /**
     * The order of elements here must match the indices used in serialize and deserialize. The two
     * added elements are marked optional, which allows default values to be left out.
     */
    override val descriptor: SerialDescriptor = h4.b_2
        .v("com.bitmovin.player.api.buffer.BufferConfig", null, 3, "audioAndVideo", true)
        .apply {
            addElement("startupThreshold", true)
            addElement("restartThreshold", true)
        }

    override fun serialize(encoder: Encoder, value: BufferConfig) {
        return encoder.beginStructure(descriptor).run {
            // Elements equal to their defaults are written only when f(descriptor) asks for them
            if (shouldEncodeElementDefault(descriptor, 0) || value.audioAndVideo != BufferMediaTypeConfig()) {
                (this as q4_2).E(
                    descriptor,
                    0,
                    ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
                    value.audioAndVideo
                )
            }

            // This is an exact double comparison: 2.5 is skipped, but 2.5000001 is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.startupThreshold != 2.5) {
                (this as q4_2).y(descriptor, 1, value.startupThreshold)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.restartThreshold != 5.0) {
                (this as q4_2).y(descriptor, 2, value.restartThreshold)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): BufferConfig {
        return decoder.beginStructure(descriptor).run {
            decodeSequentially()
            var seenMask = 0
            var audioAndVideo: BufferMediaTypeConfig? = null
            var startupThreshold = 0.0
            var restartThreshold = 0.0
            var complete = false
            // Elements may arrive in any order. Each index sets its own bit (1, 2 or 4), so the
            // constructor call below can tell values that were read from untouched locals. The
            // value -1 ends the loop, and any unlisted index throws UnknownFieldException.
            while (!complete) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        seenMask = seenMask or 1
                        // The current local value is passed in as the previous value; on the first
                        // read it is null.
                        audioAndVideo = decodeSerializableElement(
                            descriptor, 0,
                            ContextualSerializer(BufferMediaTypeConfig::class, null, emptyArray()),
                            audioAndVideo
                        ) as BufferMediaTypeConfig
                    }
                    1 -> {
                        seenMask = seenMask or 2
                        startupThreshold = decodeDoubleElement(descriptor, 1)
                    }
                    2 -> {
                        seenMask = seenMask or 4
                        restartThreshold = decodeDoubleElement(descriptor, 2)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            if (0 != (seenMask and 0)) ci.c.R(seenMask, 0, descriptor)
            // Elements that were not read fall back to their defaults
            BufferConfig(
                audioAndVideo = if ((seenMask and 1) == 0) {
                    BufferMediaTypeConfig()
                } else {
                    // Bit 1 set means index 0 was decoded, and the non-null cast there already
                    // rejects null, so this check only narrows the Kotlin type.
                    checkNotNull(audioAndVideo) { "audioAndVideo" }
                },
                startupThreshold = if ((seenMask and 2) == 0) 2.5 else startupThreshold,
                restartThreshold = if ((seenMask and 4) == 0) 5.0 else restartThreshold
            )
        }
    }
}
