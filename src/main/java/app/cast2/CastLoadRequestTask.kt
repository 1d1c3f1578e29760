/*
 * Turns the matcher's sources into one Google Cast queue load and sends it through the session's
 * remote media client, keeping the pending result on the shared CastMediaLoader. execute first
 * cancels and forgets any earlier pending load, then returns without sending when there is no
 * client or, unless reloading, when the remote queue already matches. Each source becomes a queue
 * item carrying metadata, content type, custom data (DRM, metadata, credential options) written
 * with cafJson, and subtitle tracks. The items, start index, rate, autoplay flag and optional
 * start position form a single request, whose result stays in mediaLoader.loader until the
 * receiver answers.
 */
package app.cast2

import android.net.Uri
import android.util.Base64
import com.bitmovin.media3.common.C
import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.GoogleCastMediaType
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafDrmType
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.bitmovin.player.core.cast.CastMediaLoader
import com.bitmovin.player.core.cast.CastMediaQueue
import com.bitmovin.player.core.cast.CastQueueMatcher
import com.bitmovin.player.core.cast.CastSourceConfig
import com.bitmovin.player.core.serializers.CafSourceOptionsSerializer
import com.bitmovin.player.core.util.ClearKeyConverter
import com.bitmovin.player.core.util.MediaTimeUtils
import com.bitmovin.player.core.util.SourceMimeType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import org.json.JSONObject

// The Json that writes the media info's custom data (the cast branch of the release build's
// merged serialization lambdas): CafSourceOptions by its own serializer, defaults written out.
private val cafJson = Json {
    serializersModule = SerializersModule {
        @Suppress("UNCHECKED_CAST")
        contextual(CafSourceOptions::class, CafSourceOptionsSerializer.instance as KSerializer<CafSourceOptions>)
    }
    encodeDefaults = true
    // Polymorphic values in the custom data get their type name under the key "jvmType" instead of
    // the default key.
    classDiscriminator = "jvmType"
    ignoreUnknownKeys = true
}

// Builds a queue load request from the current sources and sends it to the cast receiver.
internal class CastLoadRequestTask(
    private val mediaLoader: CastMediaLoader,
    private val castSession: CastSession,
    private val reload: Boolean,
    private val queueMatcher: CastQueueMatcher,
    private val startIndex: Int,
    private val playbackRate: Double,
    private val autoplay: Boolean,
    private val startPosition: Double?,
) {
    suspend fun execute() {
        // This runs before any early return, so once execute starts, the loader never points at an
        // older request.
        mediaLoader.loader?.cancel()
        mediaLoader.loader = null
        // With no media client on the session, nothing is sent and the pending result stays cleared.
        val mediaClient = castSession.remoteMediaClient ?: return
        // Unless reloading, nothing is sent when the remote queue already matches the sources.
        val shouldLoad = reload || !queueMatcher.matchesQueue(
            CastMediaQueue(mediaClient.mediaQueue, mediaLoader.scopeProvider),
        )
        if (!shouldLoad) return

        // One queue item per source, in the same order, so startIndex refers to a position in this
        // list.
        val queueItems = queueMatcher.sources.map { source ->
            val request = CastSourceConfig(source.config, queueMatcher.remoteControlConfig)
            val remoteControlConfig = request.remoteControlConfig
            val sourceConfig = request.sourceConfig
            // Without a media info config of its own, the default one is used.
            val mediaInfoConfig = remoteControlConfig.googleCastMediaInfoConfig ?: GoogleCastMediaInfoConfig()
            // There is no else branch, so every GoogleCastMediaType value needs its own mapping
            // here.
            val mediaType = when (mediaInfoConfig.mediaType) {
                GoogleCastMediaType.Generic -> MediaMetadata.MEDIA_TYPE_GENERIC
                GoogleCastMediaType.Movie -> MediaMetadata.MEDIA_TYPE_MOVIE
                GoogleCastMediaType.TvShow -> MediaMetadata.MEDIA_TYPE_TV_SHOW
                GoogleCastMediaType.MusicTrack -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
            }
            val metadata = MediaMetadata(mediaType)
            // A missing title or description is sent as an empty string rather than left out.
            metadata.putString("title", sourceConfig.title ?: "")
            metadata.putString("description", sourceConfig.description ?: "")
            // The poster is added with width and height 0, and only when a poster source is set.
            sourceConfig.posterSource?.let { metadata.addImage(WebImage(Uri.parse(it), 0, 0)) }

            val url = sourceConfig.url
            // The source URL serves as both the content id and the content URL.
            val mediaInfoBuilder = MediaInfo.Builder(url)
                .setContentUrl(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType(SourceMimeType.toMimeType(sourceConfig))
                .setMetadata(metadata)

            val drmConfig = sourceConfig.drmConfig
            val cafDrmConfig = if (drmConfig != null) {
                // Only three DRM systems are accepted; any other UUID throws out of execute before
                // anything is sent.
                val drmType = when (drmConfig.uuid) {
                    C.WIDEVINE_UUID -> CafDrmType.Widevine
                    C.CLEARKEY_UUID -> CafDrmType.Clearkey
                    C.PLAYREADY_UUID -> CafDrmType.Playready
                    else -> throw IllegalArgumentException("Unknown DRM system: " + drmConfig.uuid)
                }
                val licenseUrl = if (drmConfig is ClearKeyConfig) {
                    // ClearKey keys travel inline as a base64 data URL.
                    val keys = buildJsonObject {
                        put(
                            "keys",
                            buildJsonArray {
                                for (entry in drmConfig.entries) {
                                    add(ClearKeyConverter.toJsonWebKey(entry, ""))
                                }
                            },
                        )
                    }
                    // The JSON has the form {"keys":[...]} and is base64 encoded with the URL-safe
                    // alphabet, no line breaks and no '=' padding, so 5 bytes become 7 characters
                    // instead of 8.
                    val bytes = keys.toString().toByteArray(Charsets.UTF_8)
                    "data:application/json;base64," +
                        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                } else {
                    // A non-ClearKey config without a license URL gets an empty string.
                    drmConfig.licenseUrl ?: ""
                }
                // Null header keys are dropped, null values become empty strings, and no headers
                // at all gives an empty map.
                val headers = drmConfig.httpHeaders
                    ?.filterKeys { it != null }
                    ?.mapValues { it.value ?: "" }
                    ?: emptyMap()
                CafDrmConfig(drmType, licenseUrl, headers, remoteControlConfig.sendDrmLicenseRequestsWithCredentials)
            } else {
                null
            }
            val customData = MediaInfoCustomData(
                cafDrmConfig,
                sourceConfig.metadata,
                CafSourceOptions(remoteControlConfig.sendSegmentRequestsWithCredentials, remoteControlConfig.sendManifestRequestsWithCredentials),
            )
            // The custom data is encoded with cafJson and then parsed into the JSONObject that the
            // Cast builder accepts.
            val customDataJson = cafJson
                .encodeToString(MediaInfoCustomData.serializer(), customData)
            mediaInfoBuilder.setCustomData(JSONObject(customDataJson))

            // Track ids are list positions 0, 1, 2 and so on, which keeps them unique within one
            // media info.
            val mediaTracks = sourceConfig.subtitleTracks.mapIndexed { index, track ->
                var roles = track.roles
                // A forced track always carries the forced_subtitle role.
                if (track.isForced && roles.none { it.value == "forced_subtitle" }) {
                    roles = roles + MediaTrackRole("", "forced_subtitle", null)
                }
                // Only the listed role values pass, in their order; a forced track with roles main
                // and karaoke ends up with main and forced_subtitle.
                val roleNames = roles.mapNotNull { role ->
                    when (role.value) {
                        "main", "alternate", "supplementary", "commentary", "dub", "emergency",
                        "caption", "subtitle", "sign", "description", "forced_subtitle" -> role.value
                        else -> null
                    }
                }
                // The content type comes from the track's mimeType, or is derived from its URL
                // when that is null.
                MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT)
                    .setName(track.label)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(track.url)
                    .setLanguage(track.language)
                    .setRoles(roleNames)
                    .setContentType(track.mimeType ?: MediaTimeUtils.mimeTypeFromUrl(track.url))
                    .build()
            }
            mediaInfoBuilder.setMediaTracks(mediaTracks)

            // Every item is set to autoplay; the task's autoplay flag applies to the whole request
            // instead.
            MediaQueueItem.Builder(mediaInfoBuilder.build())
                .setAutoplay(true)
                .build()
        }

        val queueData = MediaQueueData.Builder()
            .setItems(queueItems)
            .setStartIndex(startIndex)
            .build()
        val requestBuilder = MediaLoadRequestData.Builder()
            .setQueueData(queueData)
            .setPlaybackRate(playbackRate)
            .setAutoplay(autoplay)
        // Without a start position no current time is set; otherwise the seconds value is
        // converted with secondsToMillis.
        if (startPosition != null) {
            requestBuilder.setCurrentTime(MediaTimeUtils.secondsToMillis(startPosition))
        }
        val result = mediaClient.load(requestBuilder.build())
        // When the receiver answers, the request is no longer pending; a failed load is reported
        // as a warning, and local playback goes on.
        result.setResultCallback { channelResult ->
            if (mediaLoader.loader === result) mediaLoader.loader = null
            if (!channelResult.status.isSuccess) {
                mediaLoader.eventEmitter.emit(
                    PlayerEvent.Warning(
                        PlayerWarningCode.RemotePlaybackFailed,
                        "Loading the media on the cast receiver failed: " + channelResult.status,
                    ),
                )
            }
        }
        // The result is stored only after its callback is registered, and the callback clears the
        // loader only while it still holds this result, so a newer load that replaced it is left
        // alone.
        mediaLoader.loader = result
    }
}
