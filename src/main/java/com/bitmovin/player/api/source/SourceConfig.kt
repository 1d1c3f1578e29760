/*
 * Holds the full description of one source as immutable public fields, most of them with defaults,
 * and @JvmOverloads gives Java the matching shorter constructors. Equality and hashing are written
 * by hand because an open class cannot be a data class; both cover all fifteen constructor fields.
 * The companion's fromUrl builds a config from a URL alone by deriving the SourceType from the
 * path's extension, and it throws when nothing matches.
 */
package com.bitmovin.player.api.source

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.vr.VrConfig
import java.util.Locale

/**
 * The description of one source: its [url] and streaming [type], what is shown about it (title,
 * description, poster image and whether the poster stays visible during playback), side-loaded
 * subtitle and thumbnail tracks, DRM, track labeling and VR settings, codec preference order,
 * start options and free-form [metadata].
 *
 * Open, so that configs of special sources (offline content) can extend it; two configs are equal
 * when all their fields are equal and they are of the same class.
 */
open class SourceConfig @JvmOverloads constructor(
    @JvmField val url: String,
    @JvmField val type: SourceType,
    @JvmField val posterSource: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val isPosterPersistent: Boolean = false,
    @JvmField val subtitleTracks: List<SubtitleTrack> = emptyList(),
    @JvmField val thumbnailTrack: ThumbnailTrack? = null,
    @JvmField val drmConfig: DrmConfig? = null,
    @JvmField val labelingConfig: LabelingConfig = LabelingConfig(),
    @JvmField val vrConfig: VrConfig = VrConfig(),
    @JvmField val videoCodecPriority: List<String> = emptyList(),
    @JvmField val audioCodecPriority: List<String> = emptyList(),
    @JvmField val options: SourceOptions = SourceOptions(),
    @JvmField val metadata: Map<String, String>? = null,
) {
    /**
     * Identical references short-cut to true. Otherwise the runtime classes must match exactly, so
     * a subclass config never equals a base config with the same fields, and the relation stays
     * symmetric.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != javaClass) return false
        // This cast cannot fail, because the class check above already proved that other is of
        // this exact class.
        other as SourceConfig
        // The comparison uses ==, so lists and maps compare by content and null equals only null.
        return url == other.url &&
            type == other.type &&
            posterSource == other.posterSource &&
            title == other.title &&
            description == other.description &&
            isPosterPersistent == other.isPosterPersistent &&
            subtitleTracks == other.subtitleTracks &&
            thumbnailTrack == other.thumbnailTrack &&
            drmConfig == other.drmConfig &&
            labelingConfig == other.labelingConfig &&
            vrConfig == other.vrConfig &&
            videoCodecPriority == other.videoCodecPriority &&
            audioCodecPriority == other.audioCodecPriority &&
            options == other.options &&
            metadata == other.metadata
    }

    /**
     * Combines the same fields that equals compares, in the same order, multiplying by 31 at each
     * step; Int overflow just wraps and null fields add 0, so equal configs hash equal.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (posterSource?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + isPosterPersistent.hashCode()
        result = 31 * result + subtitleTracks.hashCode()
        result = 31 * result + (thumbnailTrack?.hashCode() ?: 0)
        result = 31 * result + (drmConfig?.hashCode() ?: 0)
        result = 31 * result + labelingConfig.hashCode()
        result = 31 * result + vrConfig.hashCode()
        result = 31 * result + videoCodecPriority.hashCode()
        result = 31 * result + audioCodecPriority.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * The prefix is fixed text, so a subclass config also prints as SourceConfig.
     */
    override fun toString(): String =
        "SourceConfig(url=$url, type=$type, title=$title, description=$description, " +
            "posterSource=$posterSource, isPosterPersistent=$isPosterPersistent, " +
            "subtitleTracks=$subtitleTracks, thumbnailTrack=$thumbnailTrack, drmConfig=$drmConfig, " +
            "vrConfig=$vrConfig, videoCodecPriority=$videoCodecPriority, " +
            "audioCodecPriority=$audioCodecPriority, options=$options, metadata=$metadata)"

    /**
     * Only fromUrl is public here; the extension set and typeOf exist to serve it.
     */
    companion object {
        /**
         * Builds a config for [url], taking the source type from the URL's file extension (the
         * path's, ignoring query and fragment): `.mpd` DASH, `.m3u8` HLS, `.ism`/`.isml` (optionally
         * followed by `/manifest`) Smooth Streaming, common media files progressive.
         *
         * @throws IllegalArgumentException when no type can be derived from the URL.
         */
        @JvmStatic
        fun fromUrl(url: String): SourceConfig = SourceConfig(url, typeOf(url))

        /**
         * The set is matched against the lowercased extension without its dot, so entries must be
         * lowercase; mpd and m3u8 are handled before this set is consulted.
         */
        private val progressiveExtensions = setOf(
            "mp4", "m4v", "m4a", "mp3", "aac", "webm", "mkv", "ogg", "oga", "ogv", "opus", "flac",
            "wav", "ts", "3gp", "mov",
        )

        /**
         * Works on the path alone. For example, a/Manifest.MPD?x=1#t becomes a/manifest.mpd, then
         * extension mpd, then Dash.
         */
        private fun typeOf(url: String): SourceType {
            // Cutting at the first # and at the first ? removes the fragment and the query in
            // either order. Locale.ROOT keeps the lowercasing the same under every device
            // language, since a Turkish locale would not turn ISM into ism. trimEnd drops trailing
            // slashes, so a/v.ism/ still ends in .ism.
            val path = url.substringBefore('#').substringBefore('?').lowercase(Locale.ROOT).trimEnd('/')
            // A Smooth URL may end in /manifest after its .ism segment; this strips it, so
            // a/v.isml/manifest becomes a/v.isml.
            val smoothPath = path.removeSuffix("/manifest")
            // Only the last path segment is searched for a dot, so a.b/file gives an empty
            // extension rather than b/file. A segment with no dot, such as manifest, also gives an
            // empty extension.
            val extension = path.substringAfterLast('/').substringAfterLast('.', "")
            // The branches are tried in order. An empty URL, or an unknown extension such as m3u,
            // falls through to the throw.
            return when {
                extension == "mpd" -> SourceType.Dash
                extension == "m3u8" -> SourceType.Hls
                // The test uses smoothPath rather than extension, because for a/v.ism/manifest the
                // extension is empty.
                smoothPath.endsWith(".ism") || smoothPath.endsWith(".isml") -> SourceType.Smooth
                extension in progressiveExtensions -> SourceType.Progressive
                else -> throw IllegalArgumentException("The source type of $url cannot be derived from its URL")
            }
        }
    }
}
