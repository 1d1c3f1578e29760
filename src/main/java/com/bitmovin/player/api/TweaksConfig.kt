package com.bitmovin.player.api

/**
 * Fine-tuning settings of the player:
 * - [timeChangedInterval]: seconds between two time-changed events;
 * - [bandwidthEstimateWeightLimit]: the weight limit of the bandwidth estimate's sliding window;
 * - [languagePropertyNormalization]: whether track language codes are normalized;
 * - [localDynamicDashWindowUpdateInterval]: seconds between updates of a live DASH window; null for
 *   the default;
 * - [useFiletypeExtractorFallbackForHls]: fall back to the file-type extractor for HLS segments;
 * - [useDrmSessionForClearPeriods], [useDrmSessionForClearSources]: open a DRM session also for
 *   clear periods and clear sources;
 * - [shouldApplyTtmlRegionWorkaround]: apply the TTML region workaround;
 * - [devicesThatRequireSurfaceWorkaround]: devices that need the output surface workaround;
 * - [enableImageMediaPlaylistThumbnailParsingForLive]: parse thumbnails of live HLS image playlists;
 * - [enableExoPlayerDebugLogging]: log the playback engine's internal events;
 * - [discardAdsWhileCasting]: drop ads while casting;
 * - [preferSoftwareDecodingForAds]: prefer software decoders in the ad player;
 * - [allowChunklessPreparationForHls]: prepare HLS sources without loading chunks;
 * - [enableFrameAboutToBeRenderedEvent]: emit an event before each frame is rendered.
 */
data class TweaksConfig @JvmOverloads constructor(
    @JvmField val timeChangedInterval: Double = 0.2,
    @JvmField val bandwidthEstimateWeightLimit: Int = 2000,
    @JvmField val languagePropertyNormalization: Boolean = true,
    @JvmField val localDynamicDashWindowUpdateInterval: Double? = null,
    @JvmField val useFiletypeExtractorFallbackForHls: Boolean = false,
    @JvmField val useDrmSessionForClearPeriods: Boolean = false,
    @JvmField val useDrmSessionForClearSources: Boolean = false,
    @JvmField val shouldApplyTtmlRegionWorkaround: Boolean = true,
    @JvmField val devicesThatRequireSurfaceWorkaround: List<DeviceDescription> = emptyList(),
    @JvmField val enableImageMediaPlaylistThumbnailParsingForLive: Boolean = false,
    @JvmField val enableExoPlayerDebugLogging: Boolean = false,
    @JvmField val discardAdsWhileCasting: Boolean = false,
    @JvmField val preferSoftwareDecodingForAds: Boolean = false,
    @JvmField val allowChunklessPreparationForHls: Boolean = false,
    @JvmField val enableFrameAboutToBeRenderedEvent: Boolean = false,
)
