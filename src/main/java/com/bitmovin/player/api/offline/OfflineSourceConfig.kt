package com.bitmovin.player.api.offline

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File

/**
 * The source of downloaded content: it plays from the offline cache in [cacheDirectory], with the
 * offline DRM license key [drmKey] (null for clear content) and the download state kept in
 * [stateFile]. A source restricted to offline never reaches the network. What is shown about it
 * and its tracks and settings are those of a [SourceConfig]; two offline configs are equal when
 * these offline fields are equal too.
 */
class OfflineSourceConfig @JvmOverloads constructor(
    url: String,
    type: SourceType,
    @JvmField val drmKey: ByteArray?,
    @JvmField val cacheDirectory: File,
    @JvmField val stateFile: File,
    @JvmField val isRestrictedToOffline: Boolean,
    @JvmField val resourceIdentifierCallback: ResourceIdentifierCallback? = null,
    posterSource: String? = null,
    title: String? = null,
    description: String? = null,
    isPosterPersistent: Boolean = false,
    subtitleTracks: List<SubtitleTrack> = emptyList(),
    thumbnailTrack: ThumbnailTrack? = null,
    drmConfig: DrmConfig? = null,
    vrConfig: VrConfig = VrConfig(),
    videoCodecPriority: List<String> = emptyList(),
    audioCodecPriority: List<String> = emptyList(),
    options: SourceOptions = SourceOptions(),
    metadata: Map<String, String>? = null,
) : SourceConfig(
    url, type, posterSource, title, description, isPosterPersistent, subtitleTracks, thumbnailTrack, drmConfig,
    LabelingConfig(), vrConfig, videoCodecPriority, audioCodecPriority, options, metadata,
) {
    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as OfflineSourceConfig
        return drmKey.contentEquals(other.drmKey) &&
            cacheDirectory == other.cacheDirectory &&
            stateFile == other.stateFile &&
            isRestrictedToOffline == other.isRestrictedToOffline &&
            resourceIdentifierCallback == other.resourceIdentifierCallback
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + drmKey.contentHashCode()
        result = 31 * result + cacheDirectory.hashCode()
        result = 31 * result + stateFile.hashCode()
        result = 31 * result + isRestrictedToOffline.hashCode()
        result = 31 * result + (resourceIdentifierCallback?.hashCode() ?: 0)
        return result
    }
}
