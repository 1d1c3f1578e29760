/*
 * Declares every player-level event as a nested subclass, so listeners subscribe by class. Events
 * without payload are plain classes and compare by identity. Events with payload are data classes
 * and compare, hash and print by their constructor values. Most properties are @JvmField, so Java
 * reads them as fields. AdQuartile's quartile is not, so Java reads it through getQuartile.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.advertising.AdQuartile as AdQuartileValue
import com.bitmovin.player.api.metadata.Metadata as MetadataValue

/**
 * Events of the player as a whole. The property names are the element names that the event
 * serializers write (a wire format); Java callers read them as fields.
 */
abstract class PlayerEvent : Event() {
    /**
     * These classes have no state, so every instance is distinct: two Active instances are not
     * equal, and only the class carries the meaning.
     */
    class Active : PlayerEvent()
    class Inactive : PlayerEvent()
    class Destroy : PlayerEvent()
    class Ready : PlayerEvent()
    class Seeked : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class Muted : PlayerEvent()
    class Unmuted : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class RenderFirstFrame : PlayerEvent()
    class DvrWindowExceeded : PlayerEvent()
    class ScalingModeChanged : PlayerEvent()
    class FullscreenEnabled : PlayerEvent()
    class FullscreenDisabled : PlayerEvent()
    class FullscreenEnter : PlayerEvent()
    class FullscreenExit : PlayerEvent()
    class PictureInPictureEnter : PlayerEvent()
    class PictureInPictureExit : PlayerEvent()
    /**
     * Change and Changed are separate classes, so subscribing to one does not deliver the other.
     */
    class VrViewingDirectionChange : PlayerEvent()
    class VrViewingDirectionChanged : PlayerEvent()
    class CastAvailable : PlayerEvent()
    class CastPaused : PlayerEvent()
    class CastPlaybackFinished : PlayerEvent()
    class CastPlaying : PlayerEvent()
    /**
     * CastStart is an empty class and is a different type from CastStarted further down, which
     * carries a device name.
     */
    class CastStart : PlayerEvent()
    class CastStopped : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()

    /**
     * These four share one time value but are unrelated data classes. Play(1.0) equals another
     * Play(1.0) but never Playing(1.0), because the generated equals checks the class.
     */
    data class Play(@JvmField val time: Double) : PlayerEvent()
    data class Playing(@JvmField val time: Double) : PlayerEvent()
    data class Paused(@JvmField val time: Double) : PlayerEvent()
    data class TimeChanged(@JvmField val time: Double) : PlayerEvent()
    /**
     * Each end carries its own source as well as a time, so from and to can name different
     * sources.
     */
    data class Seek(@JvmField val from: SeekPosition, @JvmField val to: SeekPosition) : PlayerEvent()
    data class TimeShift(@JvmField val position: Double, @JvmField val target: Double) : PlayerEvent()

    /** A problem that stops playback; [data] is the cause, which is not serialized. */
    data class Error @JvmOverloads constructor(
        override val code: PlayerErrorCode,
        override val message: String,
        @JvmField val data: Any? = null,
    ) : PlayerEvent(), ErrorEvent

    /**
     * Warning and Info carry no cause and do not implement ErrorEvent, so a handler typed on
     * ErrorEvent never receives them.
     */
    data class Warning(@JvmField val code: PlayerWarningCode, @JvmField val message: String) : PlayerEvent()
    data class Info(@JvmField val message: String) : PlayerEvent()

    /**
     * aspectRatio is passed in, not computed here, so nothing ties it to width divided by height.
     */
    data class VideoSizeChanged(
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val aspectRatio: Float,
    ) : PlayerEvent()

    /** Frames dropped over [elapsedTime] seconds; the constructor takes the time first. */
    data class DroppedVideoFrames(@JvmField val elapsedTime: Double, @JvmField val droppedFrames: Int) : PlayerEvent()

    /** A frame is about to be shown: its presentation time and the release time, both in microseconds. */
    data class FrameAboutToBeRendered(
        @JvmField val presentationTimeUs: Long,
        @JvmField val releaseTimeNs: Long,
    ) : PlayerEvent()

    /**
     * Both ends are nullable here and in the video counterpart below, so a listener must handle a
     * missing quality before or after the change.
     */
    data class AudioPlaybackQualityChanged(
        @JvmField val sourceQuality: AudioQuality?,
        @JvmField val targetQuality: AudioQuality?,
    ) : PlayerEvent()

    data class VideoPlaybackQualityChanged(
        @JvmField val sourceQuality: VideoQuality?,
        @JvmField val targetQuality: VideoQuality?,
    ) : PlayerEvent()

    data class VrStereoChanged(@JvmField val stereo: Boolean) : PlayerEvent()
    data class PictureInPictureAvailabilityChanged(@JvmField val isPictureInPictureAvailable: Boolean) : PlayerEvent()

    /**
     * Enter and exit are separate events over the same Cue. Whether two such events are equal
     * rests on Cue's own equals.
     */
    data class CueEnter(@JvmField val cue: Cue) : PlayerEvent()
    data class CueExit(@JvmField val cue: Cue) : PlayerEvent()

    /**
     * This class shares its name with the imported metadata type, which is why that import is
     * aliased to MetadataValue. type is a free-form String, not an enum.
     */
    data class Metadata(@JvmField val metadata: MetadataValue, @JvmField val type: String) : PlayerEvent()

    /**
     * Added and Removed carry the same source and index pair, so only the class tells them apart.
     */
    data class SourceAdded(@JvmField val source: Source, @JvmField val index: Int) : PlayerEvent()
    data class SourceRemoved(@JvmField val source: Source, @JvmField val index: Int) : PlayerEvent()
    data class PlaylistTransition(@JvmField val from: Source, @JvmField val to: Source) : PlayerEvent()

    data class Impression(@JvmField val data: ImpressionData) : PlayerEvent()
    data class LicenseValidated(@JvmField val data: LicenseData) : PlayerEvent()

    /**
     * deviceName is nullable here, unlike the non-null source fields of the playlist events.
     */
    data class CastStarted(@JvmField val deviceName: String?) : PlayerEvent()
    data class CastWaitingForDevice(@JvmField val castPayload: CastPayload) : PlayerEvent()

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor that Java
     * can call, leaving adBreak null.
     */
    data class AdBreakStarted(@JvmField val adBreak: AdBreak? = null) : PlayerEvent()
    data class AdBreakFinished(@JvmField val adBreak: AdBreak? = null) : PlayerEvent()
    data class AdClicked(@JvmField val clickThroughUrl: String?) : PlayerEvent()

    data class AdError(
        @JvmField val adItem: AdItem?,
        @JvmField val code: Int,
        @JvmField val message: String?,
        @JvmField val adConfig: AdConfig? = null,
    ) : PlayerEvent()

    /**
     * There are seven required values before ad, so argument order matters. duration, timeOffset
     * and skipOffset are all Doubles, so swapping them would still compile.
     */
    data class AdStarted(
        @JvmField val clientType: AdSourceType?,
        @JvmField val clickThroughUrl: String?,
        @JvmField val indexInQueue: Int,
        @JvmField val duration: Double,
        @JvmField val timeOffset: Double,
        @JvmField val position: String?,
        @JvmField val skipOffset: Double,
        @JvmField val ad: Ad? = null,
    ) : PlayerEvent()

    data class AdFinished(@JvmField val ad: Ad? = null) : PlayerEvent()
    data class AdSkipped(@JvmField val ad: Ad? = null) : PlayerEvent()
    data class AdLinearityChanged(@JvmField val isLinear: Boolean) : PlayerEvent()
    /**
     * adConfig has no default, so there is no no-argument constructor, and Java callers pass
     * adBreak explicitly.
     */
    data class AdManifestLoad(@JvmField val adConfig: AdConfig, @JvmField val adBreak: AdBreak? = null) : PlayerEvent()

    /**
     * adBreak has a default but comes before the required downloadTime, so a Kotlin caller that
     * leaves adBreak out must pass downloadTime by name.
     */
    data class AdManifestLoaded(
        @JvmField val adConfig: AdConfig,
        @JvmField val adBreak: AdBreak? = null,
        @JvmField val downloadTime: Long,
    ) : PlayerEvent()

    data class AdQuartile(val quartile: AdQuartileValue) : PlayerEvent()
    data class AdScheduled(@JvmField val numberOfAds: Int) : PlayerEvent()
}
