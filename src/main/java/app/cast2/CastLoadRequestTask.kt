package app.cast2

import android.net.Uri
import android.util.Base64
import com.bitmovin.media3.common.C
import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.GoogleCastMediaType
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import cast.session.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import org.json.JSONObject

// Builds a queue load request from the current sources and sends it to the cast receiver.
internal class CastLoadRequestTask(
    private val castState: com.bitmovin.player.core.g.l_2,
    private val sourceProvider: bc.e_2,
    private val preloaded: Boolean,
    private val sourceMapper: com.bitmovin.player.core.g.c,
    private val startIndex: Int,
    private val playbackRate: Double,
    private val looping: Boolean,
    private val startPosition: Double?,
) {
    suspend fun execute() {
        // Any earlier pending load result is cancelled first, so only the latest request's
        // callback stays registered.
        castState.e?.cancel()
        castState.e = null
        // With no session from the provider, nothing is sent and the pending result stays cleared.
        val session = sourceProvider.f() ?: return
        // Unless preloaded, nothing is sent when the remote queue already matches the sources.
        val shouldLoad = preloaded || !sourceMapper.a(
            com.bitmovin.player.core.g.d0_2(session.mediaQueue, castState.b),
        )
        if (!shouldLoad) return

        // One queue item per source, in source order, so startIndex refers to this same order.
        val queueItems = sourceMapper.a.map { source ->
            val request = com.bitmovin.player.core.g.a_2(source.V(), sourceMapper.b)
            val remoteControlConfig = request.b
            val sourceConfig = request.a
            // Sources without their own media info config fall back to a default one.
            val mediaInfoConfig = remoteControlConfig.v0?.a() ?: GoogleCastMediaInfoConfig()
            val mediaType = when (mediaInfoConfig.mediaType) {
                GoogleCastMediaType.Generic -> MediaMetadata.MEDIA_TYPE_GENERIC
                GoogleCastMediaType.Movie -> MediaMetadata.MEDIA_TYPE_MOVIE
                GoogleCastMediaType.TvShow -> MediaMetadata.MEDIA_TYPE_TV_SHOW
                GoogleCastMediaType.MusicTrack -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
            }
            val metadata = MediaMetadata(mediaType)
            // Missing title or description become empty strings rather than being left out.
            metadata.putString("title", sourceConfig.title ?: "")
            metadata.putString("description", sourceConfig.description ?: "")
            // The poster image is added only when one is set; 0, 0 leaves its size unspecified.
            sourceConfig.posterSource?.let { metadata.addImage(WebImage(Uri.parse(it), 0, 0)) }

            val url = sourceConfig.url
            // The source URL serves as both content ID and content URL.
            val mediaInfoBuilder = MediaInfo.Builder(url)
                .setContentUrl(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType(com.bitmovin.player.core.u1.z_2.a(sourceConfig))
                .setMetadata(metadata)

            val drmConfig = sourceConfig.drmConfig
            val cafDrmConfig = if (drmConfig != null) {
                // Only Widevine, ClearKey and PlayReady are mapped; any other system throws and
                // aborts the whole load.
                val drmType = when (drmConfig.uuid) {
                    C.WIDEVINE_UUID -> com.bitmovin.player.core.v.b_2.Widevine
                    C.CLEARKEY_UUID -> com.bitmovin.player.core.v.b_2.Clearkey
                    C.PLAYREADY_UUID -> com.bitmovin.player.core.v.b_2.Playready
                    else -> throw IllegalArgumentException("Unknown DRM system: " + drmConfig.uuid)
                }
                val licenseUrl = if (drmConfig is ClearKeyConfig) {
                    // ClearKey keys travel inline as a base64 data URL.
                    val keys = buildJsonObject {
                        put(
                            "keys",
                            buildJsonArray {
                                // Each ClearKey entry becomes one element of the keys array; an
                                // empty entry list gives an empty array.
                                for (entry in drmConfig.entries) {
                                    add(com.bitmovin.player.core.u1.a_2.a(entry, ""))
                                }
                            },
                        )
                    }
                    // URL-safe, unwrapped and unpadded, so the data URL has no line breaks or
                    // trailing '=' characters.
                    val bytes = keys.toString().toByteArray(Charsets.UTF_8)
                    "data:application/json;base64," +
                        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                } else {
                    // A missing license URL is sent as an empty string.
                    drmConfig.licenseUrl ?: ""
                }
                // Null header names are dropped and null values become empty strings; no headers
                // give an empty map.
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
            // Custom data is serialized with kotlinx.serialization, then wrapped in a JSONObject
            // for the cast API.
            val customDataJson = com.bitmovin.player.core.u0.a_2.a()
                .encodeToString(MediaInfoCustomData.serializer(), customData)
            mediaInfoBuilder.setCustomData(JSONObject(customDataJson))

            // The list position becomes the track ID, so the first subtitle track is 0, the next
            // 1.
            val mediaTracks = sourceConfig.subtitleTracks.mapIndexed { index, track ->
                var roles = track.roles
                // A forced track always carries the forced_subtitle role.
                if (track.isForced && roles.none { it.value == "forced_subtitle" }) {
                    roles = roles + MediaTrackRole("", "forced_subtitle", null)
                }
                // Role names outside the fixed list are dropped, so unknown roles never reach the
                // receiver.
                val roleNames = roles.mapNotNull { role ->
                    when (role.value) {
                        "main", "alternate", "supplementary", "commentary", "dub", "emergency",
                        "caption", "subtitle", "sign", "description", "forced_subtitle" -> role.value
                        else -> null
                    }
                }
                MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT)
                    .setName(track.label)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(track.url)
                    .setLanguage(track.language)
                    .setRoles(roleNames)
                    .setContentType(track.mimeType ?: com.bitmovin.player.core.u1.h0_2.b(track.url))
                    .build()
            }
            mediaInfoBuilder.setMediaTracks(mediaTracks)

            // Every queue item autoplays, so playback moves on to the next item by itself.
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
            .setAutoplay(looping)
        // Without a start position no current time is set and the receiver picks the start.
        if (startPosition != null) {
            requestBuilder.setCurrentTime(com.bitmovin.player.core.u1.h0_2.a(startPosition))
        }
        val result = session.load(requestBuilder.build())
        result.setResultCallback(cc.e0_2(castState, 2))
        // The result is stored so a later execute can cancel it before sending again.
        castState.e = result
    }
}
