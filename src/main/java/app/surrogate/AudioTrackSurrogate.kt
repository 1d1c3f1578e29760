/*
 * Serializable data class holding an audio track's fields; roles need a contextual MediaTrackRole
 * serializer registered in the serializers module.
 */
package app.surrogate

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AudioTrackSurrogate(
    @JvmField val url: String?,
    @JvmField val label: String?,
    @JvmField val id: String,
    @JvmField @SerialName("default") val isDefault: Boolean,
    @JvmField val lang: String?,
    @JvmField val roles: List<@Contextual MediaTrackRole>
)
