package app.surrogate

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Roles are contextual, so encoding fails unless a MediaTrackRole serializer is supplied to the
 * format.
 */
@Serializable
internal data class AudioTrackSurrogate(
    val url: String?,
    val label: String?,
    val id: String,
    val default: Boolean,
    val lang: String?,
    val roles: List<@Contextual MediaTrackRole>
)
