/*
 * Carries a subtitle track's language, format, URL, label, id, flags and roles in serializable
 * form.
 */
package app.surrogate

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isDefault is written and read under the key default, and each role uses a contextual serializer.
 */
@Serializable
data class SubtitleTrackSurrogate(
  @JvmField val lang: String?,
  @JvmField val mimeType: String?,
  @JvmField val isForced: Boolean,
  @JvmField val url: String?,
  @JvmField val label: String?,
  @JvmField val id: String,
  @JvmField @SerialName("default") val isDefault: Boolean,
  @JvmField val roles: List<@Contextual MediaTrackRole>,
)
