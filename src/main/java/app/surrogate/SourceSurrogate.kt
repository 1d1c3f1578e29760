/*
 * Holds a source configuration in a form kotlinx.serialization can encode, with subtitleTracks,
 * thumbnailTrack and vr marked contextual so their serializers are taken from the serializers
 * module at run time. url, type and options are not stored here but passed, together with
 * description and autoplay, to the SourceSurrogate3 constructor.
 */
package app.surrogate

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Optional fields absent from the input decode to their defaults, such as autoplay false, empty
 * codec lists and a new VrConfig.
 */
@Serializable
/**
 * A serializable surrogate version of a source configuration
 */
class SourceSurrogate(
    url: String,
    type: SourceType,
    val posterUrl: String?,
    val title: String? = null,
    val description: String? = null,
    val autoplay: Boolean = false,
    options: SourceOptions,
    val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @Contextual val thumbnailTrack: ThumbnailTrack?,
    val drmConfig: DrmConfig? = null,
    @Contextual val vr: VrConfig = VrConfig(),
    val videoCodecPriority: List<String> = emptyList(),
    val audioCodecPriority: List<String> = emptyList(),
    val customData: MutableMap<String, String>? = null,
)  : SourceSurrogate3(url, type, description, autoplay, options)
