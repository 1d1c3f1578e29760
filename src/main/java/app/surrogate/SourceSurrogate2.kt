/*
 * Defines a serializable source description extending SourceSurrogate3, which receives the URL,
 * type, description, preload flag and options while this class overrides the rest.
 */
package app.surrogate

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Parameters with defaults may be absent from the input and then take these values; those without,
 * such as label, options, posterData and cacheable, must be present when decoding, and the
 * Transient files always decode as null.
 */
@Serializable
class SourceSurrogate2(
  override val url: String,
  override val type: SourceType,
  override val label: String?,
  override val title: String? = null,
  override val description: String? = null,
  override val preload: Boolean = false,
  override val options: SourceOptions?,
  override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
  @Contextual override val thumbnailTrack: ThumbnailTrack?,
  override val drmConfig: DrmConfig? = null,
  @Contextual override val vrConfig: VrConfig = VrConfig(),
  override val videoCodecPriority: List<String> = emptyList(),
  override val audioCodecPriority: List<String> = emptyList(),
  override val metadata: Map<String, String>? = null,
  override val posterData: ByteArray?,
  @Transient override val sourceFile: File? = null,
  @Transient override val posterFile: File? = null,
  override val cacheable: Boolean,
) : SourceSurrogate3(
  url = url,
  type = type,
  description = description,
  preload = preload,
  options = options,
) {

  // The files themselves are not serialized; only their paths are kept.
  internal val sourceFilePath = sourceFile?.absolutePath
  /**
   * absolutePath resolves a relative file against the process's current directory, so
   * File("a.jpg") yields a full path; a null file gives a null path.
   */
  internal val posterFilePath = posterFile?.absolutePath
}
