/*
 * Holds an overlay ad's size, linearity, identifiers, URLs and optional ad data in serializable
 * form.
 */
package app.surrogate

import com.bitmovin.player.api.advertising.AdData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * JvmField exposes each property to Java as a plain field without a getter.
 */
@Serializable
internal data class DefaultOverlayAdSurrogate(
  @JvmField val width: Int,
  @JvmField val height: Int,
  @JvmField val isLinear: Boolean,
  @JvmField val id: String?,
  @JvmField val mediaFileUrl: String?,
  @JvmField val clickThroughUrl: String?,
  @JvmField @Contextual val data: AdData?
)
