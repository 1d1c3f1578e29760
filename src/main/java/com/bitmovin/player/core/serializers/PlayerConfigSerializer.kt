// The plugin-generated descriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes PlayerConfig as a structure of ten optional elements, delegating each nested config to a
 * contextual serializer from the module. On serialize, an element is skipped when it equals a
 * freshly built default, unless the format asks for defaults. On deserialize, any absent element
 * is replaced by that same default.
 */
@OptIn(InternalSerializationApi::class)
object PlayerConfigSerializer : KSerializer<PlayerConfig> {
    /**
     * All ten elements are optional (true). Serial names differ from property names for key
     * (licenseKey) and remotecontrol (remoteControlConfig). networkConfig has no element, so it is
     * never written and is rebuilt as NetworkConfig() when read.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.PlayerConfig", null, 10).apply {
            // The order of these calls fixes each field's index in serialize and its bit in
            // deserialize: index n maps to bit 1 shl n.
            addElement("key", true)
            addElement("style", true)
            addElement("playback", true)
            addElement("licensing", true)
            addElement("advertising", true)
            addElement("remotecontrol", true)
            addElement("adaptation", true)
            addElement("live", true)
            addElement("tweaks", true)
            addElement("buffer", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: PlayerConfig
    ) {
        // Every element write below goes through this composite encoder and must happen before the
        // endStructure call at the end.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The element is skipped when licenseKey is null, its default, unless
        // shouldEncodeElementDefault returns true, for example for a Json format with
        // encodeDefaults enabled. In that case null is written explicitly through the nullable
        // API.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.licenseKey != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.licenseKey
            )
        }
        // A default is detected by comparing with a newly constructed StyleConfig(), so omission
        // depends on StyleConfig's equality. A value equal to the default is left out and restored
        // as StyleConfig() on decode.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.styleConfig != StyleConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                1,
                ContextualSerializer(StyleConfig::class, null, emptyArray()),
                value.styleConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.playbackConfig != PlaybackConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                ContextualSerializer(PlaybackConfig::class, null, emptyArray()),
                value.playbackConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.licensingConfig != LicensingConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                3,
                ContextualSerializer(LicensingConfig::class, null, emptyArray()),
                value.licensingConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.advertisingConfig != AdvertisingConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                4,
                ContextualSerializer(AdvertisingConfig::class, null, emptyArray()),
                value.advertisingConfig
            )
        }
        // This uses the same default test as the other configs, and the value is written under the
        // serial name remotecontrol.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.remoteControlConfig != RemoteControlConfig()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                5,
                ContextualSerializer(RemoteControlConfig::class, null, emptyArray()),
                value.remoteControlConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) ||
            value.adaptationConfig != AdaptationConfig()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                6,
                ContextualSerializer(AdaptationConfig::class, null, emptyArray()),
                value.adaptationConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.liveConfig != LiveConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                7,
                ContextualSerializer(LiveConfig::class, null, emptyArray()),
                value.liveConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.tweaksConfig != TweaksConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                8,
                ContextualSerializer(TweaksConfig::class, null, emptyArray()),
                value.tweaksConfig
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.bufferConfig != BufferConfig()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                9,
                ContextualSerializer(BufferConfig::class, null, emptyArray()),
                value.bufferConfig
            )
        }
        // This closes the structure after up to ten optional elements. When every field is at its
        // default and defaults are not forced, the structure is empty.
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerConfig {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The return value is ignored, so elements are always read through decodeElementIndex and
        // may arrive in any order or be missing.
        compositeDecoder.decodeSequentially()
        // Holders start as null; whether a field was present is tracked only by elementCount, not
        // by these values.
        var key: String? = null
        var style: StyleConfig? = null
        var playback: PlaybackConfig? = null
        var licensing: LicensingConfig? = null
        var advertising: AdvertisingConfig? = null
        var remoteControl: RemoteControlConfig? = null
        var adaptation: AdaptationConfig? = null
        var live: LiveConfig? = null
        var tweaksConfig: TweaksConfig? = null
        var bufferConfig: BufferConfig? = null
        // This is a bitmask of seen elements where index n sets bit 1 shl n, from key at 0x1 up to
        // bufferConfig at 0x200.
        var elementCount = 0
        var shouldBreak = false
        while (!shouldBreak) {
            // Any index outside 0..9 returned by the decoder raises UnknownFieldException. Whether
            // unknown keys reach this point is decided by the format.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = true
                0 -> {
                    // key is nullable, so an explicit null in the input sets bit 0x1 and yields a
                    // null licenseKey, the same result as an absent key.
                    key = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        key
                    )
                    elementCount = elementCount or 0x1
                }
                1 -> {
                    // The previous value is passed in case the key repeats, and the contextual
                    // lookup fails if StyleConfig has no serializer in the module.
                    style = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        ContextualSerializer(StyleConfig::class, null, emptyArray()),
                        style
                    )
                    elementCount = elementCount or 0x2
                }
                2 -> {
                    playback = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        2,
                        ContextualSerializer(PlaybackConfig::class, null, emptyArray()),
                        playback
                    )
                    elementCount = elementCount or 0x4
                }
                3 -> {
                    licensing = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        ContextualSerializer(LicensingConfig::class, null, emptyArray()),
                        licensing
                    )
                    elementCount = elementCount or 0x8
                }
                4 -> {
                    advertising = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        ContextualSerializer(AdvertisingConfig::class, null, emptyArray()),
                        advertising
                    )
                    elementCount = elementCount or 0x10
                }
                5 -> {
                    remoteControl = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        ContextualSerializer(RemoteControlConfig::class, null, emptyArray()),
                        remoteControl
                    )
                    elementCount = elementCount or 0x20
                }
                6 -> {
                    adaptation = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        6,
                        ContextualSerializer(AdaptationConfig::class, null, emptyArray()),
                        adaptation
                    )
                    elementCount = elementCount or 0x40
                }
                7 -> {
                    live = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        7,
                        ContextualSerializer(LiveConfig::class, null, emptyArray()),
                        live
                    )
                    elementCount = elementCount or 0x80
                }
                8 -> {
                    tweaksConfig = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        8,
                        ContextualSerializer(TweaksConfig::class, null, emptyArray()),
                        tweaksConfig
                    )
                    elementCount = elementCount or 0x100
                }
                9 -> {
                    bufferConfig = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        9,
                        ContextualSerializer(BufferConfig::class, null, emptyArray()),
                        bufferConfig
                    )
                    elementCount = elementCount or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // No element is required, so the required mask is 0 and elementCount and 0 is always 0;
        // this check never throws.
        if ((elementCount and 0) != 0) {
            throwMissingFieldException(elementCount, 0, descriptor)
        }
        // Arguments are positional, and NetworkConfig() sits eighth, between adaptation and live,
        // so adding fields means keeping both orders aligned. For example, input with only a
        // buffer key sets 0x200, so bufferConfig is used and every other config is a fresh
        // default.
        return PlayerConfig(
            if (elementCount and 0x1 == 0) null else key,
            if (elementCount and 0x2 == 0) StyleConfig() else style as StyleConfig,
            if (elementCount and 0x4 == 0) PlaybackConfig() else playback as PlaybackConfig,
            if (elementCount and 0x8 == 0) LicensingConfig() else licensing as LicensingConfig,
            if (elementCount and 0x10 == 0) AdvertisingConfig() else advertising as AdvertisingConfig,
            if (elementCount and 0x20 == 0) RemoteControlConfig() else remoteControl as RemoteControlConfig,
            if (elementCount and 0x40 == 0) AdaptationConfig() else adaptation as AdaptationConfig,
            NetworkConfig(),
            if (elementCount and 0x80 == 0) LiveConfig() else live as LiveConfig,
            if (elementCount and 0x100 == 0) TweaksConfig() else tweaksConfig as TweaksConfig,
            if (elementCount and 0x200 == 0) BufferConfig() else bufferConfig as BufferConfig
        )
    }
}
