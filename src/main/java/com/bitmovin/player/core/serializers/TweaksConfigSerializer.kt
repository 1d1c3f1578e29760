/*
 * Converts TweaksConfig to and from a structure of fifteen elements, each optional with its own
 * default. serialize writes an element only when the format asks for defaults or when the value
 * differs from the default. deserialize sets bit i of a mask for each element i it reads, then
 * builds the config positionally, using the read value where the bit is set and the default
 * otherwise. Defaults appear both in serialize's conditions and in deserialize's return and must
 * stay equal. A new element needs a descriptor entry, an encode branch, a decode branch, a bit and
 * a constructor argument, all in matching order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import kotlinx.serialization.internal.DoubleSerializer
import builtins.GeneratedDescriptor
import app.serialization.ListSerializer
import checks.FieldChecks
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.TweaksConfig
import factories.DescriptorFactory
import go.KSerializer
import go.SerializerRef
import io.Decoder
import io.Encoder
import kotlinx.serialization.UnknownFieldException

object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    @Suppress("LongMethod")
    override val descriptor: GeneratedDescriptor = DescriptorFactory.create(
        "com.bitmovin.player.api.TweaksConfig",
        null,
        15,
        "timeChangedInterval",
        true,
    ).apply {
        // The order of these addElement calls fixes element indices 1 to 14, which every encode
        // and decode call below addresses by number.
        addElement("bandwidthEstimateWeightLimit", true)
        addElement("languagePropertyNormalization", true)
        addElement("localDynamicDashWindowUpdateInterval", true)
        addElement("useFiletypeExtractorFallbackForHls", true)
        addElement("useDrmSessionForClearPeriods", true)
        addElement("useDrmSessionForClearSources", true)
        addElement("shouldApplyTtmlRegionWorkaround", true)
        addElement("devicesThatRequireSurfaceWorkaround", true)
        addElement("enableImageMediaPlaylistThumbnailParsingForLive", true)
        addElement("enableExoPlayerDebugLogging", true)
        addElement("discardAdsWhileCasting", true)
        addElement("preferSoftwareDecodingForAds", true)
        addElement("allowChunklessPreparationForHls", true)
        addElement("enableFrameAboutToBeRenderedEvent", true)
    }

    @Suppress("LongMethod")
    override fun serialize(encoder: Encoder, value: TweaksConfig) {
        val composite = encoder.beginStructure(descriptor)
        // 0.2 is the default, and compareTo gives 0 only for an equal double. Example: 0.2 is
        // omitted, while 0.25 is written as element 0.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval.compareTo(0.2) != 0) {
            composite.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        // 2000 is the default for bandwidthEstimateWeightLimit; any other value, including 0, is
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bandwidthEstimateWeightLimit != 2000) {
            composite.encodeIntElement(descriptor, 1, value.bandwidthEstimateWeightLimit)
        }
        // languagePropertyNormalization defaults to true, so the test is negated: the element is
        // written only when it is false or when defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !value.languagePropertyNormalization) {
            composite.encodeBooleanElement(descriptor, 2, value.languagePropertyNormalization)
        }
        // This element is a nullable Double that defaults to null, so a null value is left out and
        // deserialize restores it as null; a non-null value goes through DoubleSerializer.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.localDynamicDashWindowUpdateInterval != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, value.localDynamicDashWindowUpdateInterval)
        }
        // Elements 4, 5 and 6 default to false, so each is written only when it is true or when
        // defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.useFiletypeExtractorFallbackForHls) {
            composite.encodeBooleanElement(descriptor, 4, value.useFiletypeExtractorFallbackForHls)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearPeriods) {
            composite.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearPeriods)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.useDrmSessionForClearSources) {
            composite.encodeBooleanElement(descriptor, 6, value.useDrmSessionForClearSources)
        }
        // Like element 2, element 7 defaults to true and is written only when it is false.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !value.shouldApplyTtmlRegionWorkaround) {
            composite.encodeBooleanElement(descriptor, 7, value.shouldApplyTtmlRegionWorkaround)
        }
        // The list is compared element by element with an empty list, so only a non-empty device
        // list is written unless defaults are forced. Example: listOf() is omitted, while a
        // one-entry list is written as element 8.
        if (composite.shouldEncodeElementDefault(descriptor, 8) ||
            value.devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()
        ) {
            val serializer = ListSerializer(
                SerializerRef(DeviceDescription::class, null, arrayOf<KSerializer<*>>()),
                0,
            )
            composite.encodeSerializableElement(descriptor, 8, serializer, value.devicesThatRequireSurfaceWorkaround)
        }
        // Elements 9 to 14 all default to false and follow the same rule: each is written only
        // when it is true or when the format forces defaults.
        val flag9 = composite.shouldEncodeElementDefault(descriptor, 9)
        val enableImageMediaPlaylistThumbnailParsingForLive = value.enableImageMediaPlaylistThumbnailParsingForLive
        if (flag9 || enableImageMediaPlaylistThumbnailParsingForLive) {
            composite.encodeBooleanElement(descriptor, 9, enableImageMediaPlaylistThumbnailParsingForLive)
        }
        val flag10 = composite.shouldEncodeElementDefault(descriptor, 10)
        val enableExoPlayerDebugLogging = value.enableExoPlayerDebugLogging
        if (flag10 || enableExoPlayerDebugLogging) {
            composite.encodeBooleanElement(descriptor, 10, enableExoPlayerDebugLogging)
        }
        val flag11 = composite.shouldEncodeElementDefault(descriptor, 11)
        val discardAdsWhileCasting = value.discardAdsWhileCasting
        if (flag11 || discardAdsWhileCasting) {
            composite.encodeBooleanElement(descriptor, 11, discardAdsWhileCasting)
        }
        val flag12 = composite.shouldEncodeElementDefault(descriptor, 12)
        val preferSoftwareDecodingForAds = value.preferSoftwareDecodingForAds
        if (flag12 || preferSoftwareDecodingForAds) {
            composite.encodeBooleanElement(descriptor, 12, preferSoftwareDecodingForAds)
        }
        val flag13 = composite.shouldEncodeElementDefault(descriptor, 13)
        val allowChunklessPreparationForHls = value.allowChunklessPreparationForHls
        if (flag13 || allowChunklessPreparationForHls) {
            composite.encodeBooleanElement(descriptor, 13, allowChunklessPreparationForHls)
        }
        val flag14 = composite.shouldEncodeElementDefault(descriptor, 14)
        val enableFrameAboutToBeRenderedEvent = value.enableFrameAboutToBeRenderedEvent
        if (flag14 || enableFrameAboutToBeRenderedEvent) {
            composite.encodeBooleanElement(descriptor, 14, enableFrameAboutToBeRenderedEvent)
        }
        composite.endStructure(descriptor)
    }

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): TweaksConfig {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        // The initial values of these locals are placeholders. Each one is replaced by its default
        // in the return below when its bit is unset, so it need not match the real default; for
        // example, languagePropertyNormalization starts false though its default is true.
        var timeChangedInterval = 0.0
        var reading = true
        // Bit i is set once element i has been read
        var seenFields = 0
        var bandwidthEstimateWeightLimit = 0
        var allowChunklessPreparationForHls = false
        var localDynamicDashWindowUpdateInterval: Double? = null
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var enableImageMediaPlaylistThumbnailParsingForLive = false
        var enableExoPlayerDebugLogging = false
        var useFiletypeExtractorFallbackForHls = false
        var useDrmSessionForClearPeriods = false
        var useDrmSessionForClearSources = false
        var shouldApplyTtmlRegionWorkaround = false
        var languagePropertyNormalization = false
        var discardAdsWhileCasting = false
        var preferSoftwareDecodingForAds = false
        var enableFrameAboutToBeRenderedEvent = false
        while (reading) {
            // decodeElementIndex yields the next element present, in whatever order the input
            // holds it, or -1 to end the loop; an index outside 0 to 14 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    timeChangedInterval = composite.decodeDoubleElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    bandwidthEstimateWeightLimit = composite.decodeIntElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                2 -> {
                    languagePropertyNormalization = composite.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }

                3 -> {
                    // A null read here is kept as null with bit 0x8 set, which the return treats
                    // the same as absence, since both give null.
                    localDynamicDashWindowUpdateInterval = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DoubleSerializer,
                        localDynamicDashWindowUpdateInterval,
                    ) as Double?
                    seenFields = seenFields or 0x8
                }

                // The bit for element i is 1 shl i written in hex; for example, element 4 sets
                // 0x10 and element 8 sets 0x100.
                4 -> {
                    useFiletypeExtractorFallbackForHls = composite.decodeBooleanElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }

                5 -> {
                    useDrmSessionForClearPeriods = composite.decodeBooleanElement(descriptor, 5)
                    seenFields = seenFields or 0x20
                }

                6 -> {
                    useDrmSessionForClearSources = composite.decodeBooleanElement(descriptor, 6)
                    seenFields = seenFields or 0x40
                }

                7 -> {
                    shouldApplyTtmlRegionWorkaround = composite.decodeBooleanElement(descriptor, 7)
                    seenFields = seenFields or 0x80
                }

                8 -> {
                    // A repeated list element is decoded with the earlier list passed in, and the
                    // new result replaces it.
                    @Suppress("UNCHECKED_CAST")
                    devicesThatRequireSurfaceWorkaround = composite.decodeSerializableElement(
                        descriptor,
                        8,
                        ListSerializer(
                            SerializerRef(DeviceDescription::class, null, arrayOf<KSerializer<*>>()),
                            0,
                        ),
                        devicesThatRequireSurfaceWorkaround,
                    ) as List<DeviceDescription>?
                    seenFields = seenFields or 0x100
                }

                9 -> {
                    enableImageMediaPlaylistThumbnailParsingForLive = composite.decodeBooleanElement(descriptor, 9)
                    seenFields = seenFields or 0x200
                }

                10 -> {
                    enableExoPlayerDebugLogging = composite.decodeBooleanElement(descriptor, 10)
                    seenFields = seenFields or 0x400
                }

                11 -> {
                    discardAdsWhileCasting = composite.decodeBooleanElement(descriptor, 11)
                    seenFields = seenFields or 0x800
                }

                12 -> {
                    preferSoftwareDecodingForAds = composite.decodeBooleanElement(descriptor, 12)
                    seenFields = seenFields or 0x1000
                }

                13 -> {
                    allowChunklessPreparationForHls = composite.decodeBooleanElement(descriptor, 13)
                    seenFields = seenFields or 0x2000
                }

                14 -> {
                    enableFrameAboutToBeRenderedEvent = composite.decodeBooleanElement(descriptor, 14)
                    seenFields = seenFields or 0x4000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every element is optional, so the required mask is 0 and no input is rejected for
        // missing elements; an empty structure gives the all-defaults config.
        if ((seenFields and 0) != 0) {
            FieldChecks.throwMissingField(seenFields, 0, descriptor)
        }
        // Arguments are positional in element order 0 to 14. Example: input holding only elements
        // 1 and 7 gives seenFields = 0x82, so bandwidthEstimateWeightLimit and
        // shouldApplyTtmlRegionWorkaround take the read values and the other thirteen take
        // defaults such as 0.2, true and emptyList(). The !! on the list runs only when bit 0x100
        // is set.
        return TweaksConfig(
            if ((seenFields and 1) == 0) 0.2 else timeChangedInterval,
            if ((seenFields and 2) == 0) 2000 else bandwidthEstimateWeightLimit,
            if ((seenFields and 4) == 0) true else languagePropertyNormalization,
            if ((seenFields and 0x8) == 0) null else localDynamicDashWindowUpdateInterval,
            if ((seenFields and 0x10) == 0) false else useFiletypeExtractorFallbackForHls,
            if ((seenFields and 0x20) == 0) false else useDrmSessionForClearPeriods,
            if ((seenFields and 0x40) == 0) false else useDrmSessionForClearSources,
            if ((seenFields and 0x80) == 0) true else shouldApplyTtmlRegionWorkaround,
            if ((seenFields and 0x100) == 0) emptyList() else devicesThatRequireSurfaceWorkaround!!,
            if ((seenFields and 0x200) == 0) false else enableImageMediaPlaylistThumbnailParsingForLive,
            if ((seenFields and 0x400) == 0) false else enableExoPlayerDebugLogging,
            if ((seenFields and 0x800) == 0) false else discardAdsWhileCasting,
            if ((seenFields and 0x1000) == 0) false else preferSoftwareDecodingForAds,
            if ((seenFields and 0x2000) == 0) false else allowChunklessPreparationForHls,
            if ((seenFields and 0x4000) == 0) false else enableFrameAboutToBeRenderedEvent,
        )
    }
}
