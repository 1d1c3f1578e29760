/*
 * Exposes player, VR, casting, fullscreen and picture-in-picture controls to JavaScript in the web
 * UI, where each @JavascriptInterface method is one call the page can make on this object. Getters
 * return primitives directly, or a JSON string from JsonConverter.json for structured values.
 * Setters parse JSON arguments the same way. The three ChannelMapper overrides pass page lifecycle
 * calls on to WebUiBridge. Play, pause, seek and time shift are launched in a scope created at
 * construction and cancelled by dispose; every other call acts on the player immediately.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri
import android.webkit.JavascriptInterface
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.casting.RemoteControlApi
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThumbnailHelper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class JsBridgeInterface(
    private val player: Player,
    private val userInterface: UserInterfaceApi,
    private val webUi: WebUiBridge,
    private val remoteControl: RemoteControlApi,
    scopeProvider: ScopeProvider
) : ChannelMapper, Disposable {

    companion object {
        /**
         * WebUiBridge.setJsInterface compares registration names against this one, and only an
         * object registered under it is kept and later disposed there.
         */
        const val INTERFACE_NAME = "Android"
    }

    /**
     * Holds the launched playback commands; once dispose cancels it, a later launch is cancelled
     * before its body runs.
     */
    private val scope = scopeProvider.createScope(null)

    @JavascriptInterface
    fun castStop() {
        remoteControl.castStop()
    }

    @JavascriptInterface
    fun castVideo() {
        remoteControl.castVideo()
    }

    @JavascriptInterface
    fun disableGyroscope() {
        player.vrApi.isGyroscopeEnabled = false
    }

    override fun dispose() {
        scope.cancel()
    }

    @JavascriptInterface
    fun enableGyroscope() {
        player.vrApi.isGyroscopeEnabled = true
    }

    @JavascriptInterface
    fun enterFullscreen() {
        userInterface.enterFullscreen()
    }

    @JavascriptInterface
    fun enterPictureInPicture() {
        userInterface.enterPictureInPicture()
    }

    @JavascriptInterface
    fun exitFullscreen() {
        userInterface.exitFullscreen()
    }

    @JavascriptInterface
    fun exitPictureInPicture() {
        userInterface.exitPictureInPicture()
    }

    @JavascriptInterface
    fun getAudio(): String {
        // The track is encoded as nullable, so with no audio track the page receives the JSON
        // literal null rather than an exception.
        return JsonConverter.json.encodeToString<AudioTrack?>(player.audioTrack)
    }

    @JavascriptInterface
    fun getAudioBufferLength(): Double = player.bufferApi.getLevel(
        BufferType.ForwardDuration, MediaType.Audio
    ).level

    @JavascriptInterface
    fun getAudioQuality(): String {
        return JsonConverter.json.encodeToString<AudioQuality?>(player.audioQuality)
    }

    @JavascriptInterface
    fun getAvailableAudio(): String {
        // Without a source there is nothing to list, so the page gets an empty JSON array instead
        // of null; getAvailableVideoQualities does the same.
        val audioTracks = player.source?.audioTracks ?: emptyList()
        return JsonConverter.json.encodeToString<List<AudioTrack>>(audioTracks)
    }

    @JavascriptInterface
    fun getAvailableAudioQualities(): String {
        val qualities = player.audioQualities
        return JsonConverter.json.encodeToString<List<AudioQuality>>(qualities)
    }

    @JavascriptInterface
    fun getAvailableSubtitles(): String {
        val subtitles = player.subtitles
        return JsonConverter.json.encodeToString<List<SubtitleTrack>>(subtitles)
    }

    @JavascriptInterface
    fun getAvailableVideoQualities(): String {
        val qualities = player.source?.videoQualities ?: emptyList()
        return JsonConverter.json.encodeToString<List<VideoQuality>>(qualities)
    }

    @JavascriptInterface
    fun getConfig(): String {
        return JsonConverter.json.encodeToString<PlayerConfig>(player.config)
    }

    @JavascriptInterface
    fun getCurrentTime(): Double {
        return player.currentTime
    }

    @JavascriptInterface
    fun getDroppedVideoFrames(): Int {
        return player.droppedVideoFrames
    }

    @JavascriptInterface
    fun getDuration(): Double {
        val duration = player.duration
        // A negative duration is reported as 0.0: -1.0 becomes 0.0, while 12.5 passes through
        // unchanged.
        return if (duration < 0) 0.0 else duration
    }

    @JavascriptInterface
    fun getMaxTimeShift(): Double {
        return player.maxTimeShift
    }

    @JavascriptInterface
    fun getPlaybackAudioData(): String {
        // Encodes the same player.audioQuality value as getAudioQuality, so both calls give the
        // page identical JSON.
        return JsonConverter.json.encodeToString<AudioQuality?>(player.audioQuality)
    }

    @JavascriptInterface
    fun getPlaybackSpeed(): Float {
        return player.playbackSpeed
    }

    @JavascriptInterface
    fun getPlaybackVideoData(): String {
        // Reads selectedVideoQuality, whereas getVideoQuality encodes player.videoQuality.
        return JsonConverter.json.encodeToString<VideoQuality?>(player.selectedVideoQuality)
    }

    @JavascriptInterface
    fun getSource(): String? {
        // Only a source in the Loaded state is described; with no source or one still loading, the
        // page gets a null string rather than JSON.
        return if (player.source?.loadingState == LoadingState.Loaded) {
            JsonConverter.json.encodeToString<SourceConfig?>(player.source?.config)
        } else {
            null
        }
    }

    @JavascriptInterface
    fun getStereo(): Boolean {
        return player.vrApi.isStereo
    }

    @JavascriptInterface
    fun getSubtitle(): String {
        return JsonConverter.json.encodeToString<SubtitleTrack?>(player.subtitle)
    }

    @JavascriptInterface
    fun getThumbnail(time: Double): String {
        var thumbnail = player.getThumbnail(time)

        thumbnail?.let { currentThumbnail ->
            if (currentThumbnail.uri.scheme == "file") {
                val escapedPath = currentThumbnail.uri.toString().replace("\n", "%0A")
                thumbnail = ThumbnailHelper.withUri(currentThumbnail, Uri.parse(escapedPath))
            }
        }

        return JsonConverter.json.encodeToString<Thumbnail?>(thumbnail)
    }

    @JavascriptInterface
    fun getTimeShift(): Double {
        return player.timeShift
    }

    @JavascriptInterface
    fun getVideoBufferLength(): Double = player.bufferApi.getLevel(
        BufferType.ForwardDuration, MediaType.Video
    ).level

    @JavascriptInterface
    fun getVideoQuality(): String {
        return JsonConverter.json.encodeToString<VideoQuality?>(player.videoQuality)
    }

    @JavascriptInterface
    fun getViewingDirection(): String {
        return JsonConverter.json.encodeToString<ViewingDirection?>(player.vrApi.viewingDirection)
    }

    @JavascriptInterface
    fun getViewingDirectionChangeEventInterval(): Double {
        return player.vrApi.viewingDirectionChangeEventInterval
    }

    @JavascriptInterface
    fun getViewingDirectionChangeThreshold(): Double {
        return player.vrApi.viewingDirectionChangeThreshold
    }

    @JavascriptInterface
    fun getVolume(): Int {
        return player.volume
    }

    @JavascriptInterface
    fun isCastAvailable(): Boolean {
        return remoteControl.isCastAvailable
    }

    @JavascriptInterface
    fun isCasting(): Boolean {
        return remoteControl.isCasting
    }

    @JavascriptInterface
    fun isFullscreen(): Boolean {
        return userInterface.isFullscreen
    }

    @JavascriptInterface
    fun isGyroscopeEnabled(): Boolean {
        return player.vrApi.isGyroscopeEnabled
    }

    @JavascriptInterface
    fun isLive(): Boolean {
        return player.isLive
    }

    @JavascriptInterface
    fun isMuted(): Boolean {
        return player.isMuted
    }

    @JavascriptInterface
    fun isPaused(): Boolean {
        return player.isPaused
    }

    @JavascriptInterface
    fun isPictureInPicture(): Boolean {
        return userInterface.isPictureInPicture
    }

    @JavascriptInterface
    fun isPictureInPictureAvailable(): Boolean {
        return userInterface.isPictureInPictureAvailable
    }

    @JavascriptInterface
    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    @JavascriptInterface
    fun isStalled(): Boolean {
        return player.isStalled
    }

    @JavascriptInterface
    fun moveViewingDirection(jsonVector3: String?) {
        // A null argument becomes the zero vector, so moveViewingDirection is still called, with
        // (0, 0, 0); a string that is not a valid Vector3 makes the decode throw.
        val vector3 = if (jsonVector3 == null) {
            Vector3(0.0, 0.0, 0.0)
        } else {
            JsonConverter.json.decodeFromString<Vector3>(jsonVector3)
        }
        player.vrApi.moveViewingDirection(vector3)
    }

    @JavascriptInterface
    fun mute() {
        player.mute()
    }

    @JavascriptInterface
    override fun onUnsupportedUiVersionDetected() {
        webUi.onUnsupportedUiVersionDetected()
    }

    @JavascriptInterface
    fun pause() {
        // Pause, play, seek and timeShift are launched in scope rather than called inline, so the
        // JavaScript call returns before the player acts and reports no outcome.
        scope.launch { player.pause() }
    }

    @JavascriptInterface
    fun play() {
        scope.launch { player.play() }
    }

    @JavascriptInterface
    fun seek(time: Double) {
        scope.launch { player.seek(time) }
    }

    @JavascriptInterface
    fun setAudio(trackId: String) {
        player.setAudio(trackId)
    }

    @JavascriptInterface
    fun setAudioQuality(audioQualityId: String) {
        player.setAudioQuality(audioQualityId)
    }

    @JavascriptInterface
    fun setPlaybackSpeed(speed: Float) {
        player.playbackSpeed = speed
    }

    @JavascriptInterface
    fun setStereo(stereo: Boolean) {
        player.vrApi.isStereo = stereo
    }

    @JavascriptInterface
    fun setSubtitle(trackId: String?) {
        // A null id is passed straight through to the player.
        player.setSubtitle(trackId)
    }

    @JavascriptInterface
    override fun setUiSizes(width: Double, height: Double) {
        webUi.setUiSizes(width, height)
    }

    @JavascriptInterface
    fun setVideoQuality(videoQualityId: String) {
        player.setVideoQuality(videoQualityId)
    }

    @JavascriptInterface
    fun setViewingDirection(jsonVector2: String?) {
        // Unlike moveViewingDirection, a null argument gets no default here: the VR viewing
        // direction is set to null, and a JSON null string decodes to null as well.
        val viewingDirection = if (jsonVector2 != null) {
            JsonConverter.json.decodeFromString<ViewingDirection?>(jsonVector2)
        } else {
            null
        }
        player.vrApi.viewingDirection = viewingDirection
    }

    @JavascriptInterface
    fun setViewingDirectionChangeEventInterval(interval: Double) {
        player.vrApi.viewingDirectionChangeEventInterval = interval
    }

    @JavascriptInterface
    fun setViewingDirectionChangeThreshold(threshold: Double) {
        player.vrApi.viewingDirectionChangeThreshold = threshold
    }

    @JavascriptInterface
    fun setVolume(volume: Int) {
        player.volume = volume
    }

    @JavascriptInterface
    fun timeShift(target: Double) {
        scope.launch { player.timeShift(target) }
    }

    @JavascriptInterface
    override fun uiReady() {
        webUi.uiReady()
    }

    @JavascriptInterface
    fun unmute() {
        player.unmute()
    }
}
