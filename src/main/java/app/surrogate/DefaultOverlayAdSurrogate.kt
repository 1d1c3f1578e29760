package app.surrogate

import com.bitmovin.player.api.advertising.AdData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializable overlay ad. The nested ad data uses a contextual serializer, so it needs a
 * registered AdData serializer unless data is null.
 */
@Serializable
internal data class DefaultOverlayAdSurrogate(
  val width: Int,
  val height: Int,
  val isLinear: Boolean,
  val id: String?,
  val mediaFileUrl: String?,
  val clickThroughUrl: String?,
  @Contextual val data: AdData?
)
