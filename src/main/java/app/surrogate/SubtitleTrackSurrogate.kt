package app.surrogate

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Flat serializable copy of a subtitle track. Each role needs a contextual MediaTrackRole
 * serializer, and id is the only string that cannot be null.
 */
@Serializable
data class SubtitleTrackSurrogate(
  val lang: String?,
  val mimeType: String?,
  val isForced: Boolean,
  val url: String?,
  val label: String?,
  val id: String,
  val default: Boolean,
  val roles: List<@Contextual MediaTrackRole>,
)
