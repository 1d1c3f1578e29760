/*
 * Declares the event classes grouped for the web UI and the string helpers used when passing data
 * to the page. The classes are kept in two lists: fullscreen and picture-in-picture events, and a
 * larger set of playback, cast, ad, subtitle, audio, quality, VR and source events. The helpers
 * escape JSON for a single-quoted JavaScript string and percent-encode URL path segments. No state
 * is shared apart from a lazily created logger.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

import kotlin.reflect.KClass

/**
 * A singleton, so the lists are built once and shared by every caller; the logger behind scope is
 * created only on its first access.
 */
internal object WebEvents {
    /** The web UI's logger (debug messages of the events sent to the page). */
    val scope = lazy { ip.b_2.d(WebUiBridge::class.java) }
    /**
     * Kept apart from playerEvents so these five classes can be handled as their own group; none
     * of them also appears in playerEvents.
     */
    val fullscreenEvents = listOf<KClass<out Event>>(
        PlayerEvent.FullscreenEnabled::class,
        PlayerEvent.FullscreenDisabled::class,
        PlayerEvent.PictureInPictureAvailabilityChanged::class,
        PlayerEvent.FullscreenEnter::class,
        PlayerEvent.FullscreenExit::class
    )
    /**
     * Mixes PlayerEvent and SourceEvent classes, so the player and source error types are listed
     * separately. Each class appears only once, and the list keeps the order written here.
     */
    val playerEvents = listOf<KClass<out Event>>(
        PlayerEvent.Play::class,
        PlayerEvent.Paused::class,
        PlayerEvent.StallStarted::class,
        PlayerEvent.StallEnded::class,
        PlayerEvent.PlaybackFinished::class,
        PlayerEvent.Seek::class,
        PlayerEvent.Seeked::class,
        PlayerEvent.TimeChanged::class,
        PlayerEvent.CastStart::class,
        PlayerEvent.CastTimeUpdated::class,
        PlayerEvent.CastAvailable::class,
        PlayerEvent.CastPaused::class,
        PlayerEvent.CastPlaying::class,
        PlayerEvent.CastPlaybackFinished::class,
        PlayerEvent.Error::class,
        SourceEvent.Error::class,
        PlayerEvent.CueEnter::class,
        PlayerEvent.CueExit::class,
        SourceEvent.Load::class,
        SourceEvent.Loaded::class,
        SourceEvent.Unloaded::class,
        PlayerEvent.TimeShifted::class,
        PlayerEvent.TimeShift::class,
        PlayerEvent.DvrWindowExceeded::class,
        PlayerEvent.Muted::class,
        PlayerEvent.Unmuted::class,
        SourceEvent.SubtitleAdded::class,
        SourceEvent.SubtitleTrackAdded::class,
        SourceEvent.SubtitleTrackChanged::class,
        SourceEvent.SubtitleChanged::class,
        SourceEvent.SubtitleRemoved::class,
        SourceEvent.SubtitleTrackRemoved::class,
        PlayerEvent.AdStarted::class,
        SourceEvent.AudioAdded::class,
        SourceEvent.AudioTrackAdded::class,
        PlayerEvent.AdBreakStarted::class,
        PlayerEvent.AdBreakFinished::class,
        PlayerEvent.AdSkipped::class,
        PlayerEvent.AdError::class,
        PlayerEvent.AdFinished::class,
        PlayerEvent.AdClicked::class,
        PlayerEvent.AdScheduled::class,
        SourceEvent.VideoDownloadQualityChanged::class,
        PlayerEvent.VideoPlaybackQualityChanged::class,
        SourceEvent.VideoQualityChanged::class,
        SourceEvent.VideoQualityAdded::class,
        SourceEvent.VideoQualityRemoved::class,
        SourceEvent.AudioQualityChanged::class,
        SourceEvent.AudioDownloadQualityChanged::class,
        PlayerEvent.AudioPlaybackQualityChanged::class,
        SourceEvent.AudioTrackChanged::class,
        SourceEvent.AudioChanged::class,
        SourceEvent.AudioRemoved::class,
        SourceEvent.AudioTrackRemoved::class,
        PlayerEvent.VrStereoChanged::class,
        PlayerEvent.VrViewingDirectionChanged::class,
        PlayerEvent.VrViewingDirectionChange::class,
        PlayerEvent.Ready::class,
        PlayerEvent.Playing::class,
        PlayerEvent.PlaylistTransition::class,
    )

    /**
     * Makes [json] fit inside a single-quoted JavaScript string literal (the caller escapes the
     * quotes): backslashes are doubled first, so JSON's own escapes reach the page intact, then
     * the line terminators that would end the literal are written as escapes.
     */
    fun escape(json: String): String =
        json.replace("\\", "\\\\")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")

    /**
     * Uri.encode leaves dots as they are, so they are encoded by hand. A segment of "." or ".."
     * then cannot act as a relative path step, and "v1.2" becomes "v1%2E2".
     */
    fun encodeUrlSegment(segment: String): String =
        Uri.encode(segment).replace(".", "%2E", false)
}
