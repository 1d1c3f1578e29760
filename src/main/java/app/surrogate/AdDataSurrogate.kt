/*
 * Describes one IMA ad's metadata as a serializable value that can be used wherever ImaAdData is
 * expected, carrying media file details, bitrates, VAST descriptive fields and nested advertising
 * objects.
 */
package app.surrogate

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializers for the Contextual fields are looked up in the serializers module at runtime, so
 * encoding fails if none is registered for those types; as a data class, equality compares
 * wrapperAdIds by array reference, not by contents.
 */
@Serializable
internal data class AdDataSurrogate(
  override val mimeType: String?,
  override val bitrate: Int?,
  override val minBitrate: Int?,
  override val maxBitrate: Int?,
  override val dealId: String?,
  override val traffickingParameters: String?,
  override val adTitle: String?,
  @Contextual override val adSystem: AdSystem?,
  override val wrapperAdIds: Array<String>,
  override val adDescription: String?,
  @Contextual override val advertiser: Advertiser?,
  override val apiFramework: String?,
  @Contextual override val creative: Creative?,
  override val mediaFileId: String?,
  override val delivery: MediaFileDeliveryType?,
  override val codec: String?,
  override val minSuggestedDuration: Double?,
  @Contextual override val pricing: AdPricing?,
  @Contextual override val survey: AdSurvey?
) : ImaAdData
