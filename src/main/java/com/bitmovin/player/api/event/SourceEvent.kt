/*
 * Declares every per-source event as a nested class, so listeners subscribe by class. Payload
 * events are data classes and compare by value. Unloaded has no state and compares by identity.
 * Many changes come as separate Added and Removed events, a Changed event with nullable before and
 * after values, and an event carrying the whole old and new lists.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.Source

/**
 * Events of one source. The property names are the element names that the event serializers
 * write (a wire format); Java callers read them as fields.
 */
abstract class SourceEvent : Event() {
    /**
     * Load and Loaded carry the Source itself, so their equality rests on Source's equals.
     */
    data class Load(@JvmField val source: Source) : SourceEvent()
    data class Loaded(@JvmField val source: Source) : SourceEvent()
    /**
     * A plain class, so two Unloaded instances are never equal.
     */
    class Unloaded : SourceEvent()

    /** A problem that stops the source; [data] is the cause, which is not serialized. */
    data class Error @JvmOverloads constructor(
        override val code: SourceErrorCode,
        override val message: String,
        @JvmField val data: Any? = null,
    ) : SourceEvent(), ErrorEvent

    data class Warning(@JvmField val code: SourceWarningCode, @JvmField val message: String) : SourceEvent()

    data class Info @JvmOverloads constructor(@JvmField val message: String = "") : SourceEvent()

    /**
     * Both durations are passed in, and nothing here checks that they differ.
     */
    data class DurationChanged(@JvmField val oldDuration: Double, @JvmField val newDuration: Double) : SourceEvent()

    /**
     * Describes one HTTP download. lastRedirectLocation is nullable while url is not. isSuccess is
     * passed in on its own and is not derived from httpStatus here.
     */
    data class DownloadFinished(
        @JvmField val downloadType: HttpRequestType,
        @JvmField val url: String,
        @JvmField val lastRedirectLocation: String?,
        @JvmField val downloadTime: Double,
        @JvmField val httpStatus: Int,
        @JvmField val size: Long,
        @JvmField val isSuccess: Boolean,
    ) : SourceEvent()

    /**
     * DrmData compares its bytes by content, so two of these events whose data has the same type
     * and bytes are equal.
     */
    data class DrmDataParsed(@JvmField val data: DrmData) : SourceEvent()
    data class MetadataParsed(@JvmField val metadata: Metadata, @JvmField val type: String) : SourceEvent()

    /**
     * The Audio… and AudioTrack… events are separate classes with near-identical payloads, and a
     * listener gets only the class it subscribed to. Only the Added and Removed pair here also
     * carry a time.
     */
    data class AudioAdded(@JvmField val track: AudioTrack, @JvmField val time: Double) : SourceEvent()
    data class AudioRemoved(@JvmField val track: AudioTrack, @JvmField val time: Double) : SourceEvent()
    data class AudioChanged(@JvmField val sourceAudio: AudioTrack?, @JvmField val targetAudio: AudioTrack?) : SourceEvent()
    data class AudioTrackAdded(@JvmField val track: AudioTrack) : SourceEvent()
    data class AudioTrackRemoved(@JvmField val track: AudioTrack) : SourceEvent()
    data class AudioTrackChanged(@JvmField val sourceAudio: AudioTrack?, @JvmField val targetAudio: AudioTrack?) : SourceEvent()

    /**
     * Carries whole before and after lists. List equality is element-wise and ordered, so the same
     * tracks in a new order make a different event value.
     */
    data class AudioTracksChanged(
        @JvmField val oldAudioTracks: List<AudioTrack>,
        @JvmField val newAudioTracks: List<AudioTrack>,
    ) : SourceEvent()

    /**
     * DownloadQualityChanged and QualityChanged are distinct classes with the same nullable pair,
     * so subscribing to one does not deliver the other.
     */
    data class AudioDownloadQualityChanged(
        @JvmField val sourceQuality: AudioQuality?,
        @JvmField val targetQuality: AudioQuality?,
    ) : SourceEvent()

    data class AudioQualityChanged(
        @JvmField val sourceQuality: AudioQuality?,
        @JvmField val targetQuality: AudioQuality?,
    ) : SourceEvent()

    data class AudioQualityAdded(@JvmField val audioQuality: AudioQuality) : SourceEvent()
    data class AudioQualityRemoved(@JvmField val audioQuality: AudioQuality) : SourceEvent()

    data class AudioQualitiesChanged(
        @JvmField val oldAudioQualities: List<AudioQuality>,
        @JvmField val newAudioQualities: List<AudioQuality>,
    ) : SourceEvent()

    /**
     * The Subtitle… and SubtitleTrack… events likewise exist side by side as separate classes over
     * the same SubtitleTrack payload.
     */
    data class SubtitleAdded(@JvmField val subtitle: SubtitleTrack) : SourceEvent()
    data class SubtitleRemoved(@JvmField val subtitle: SubtitleTrack) : SourceEvent()

    data class SubtitleChanged(
        @JvmField val sourceSubtitle: SubtitleTrack?,
        @JvmField val targetSubtitle: SubtitleTrack?,
    ) : SourceEvent()

    data class SubtitleTrackAdded(@JvmField val subtitle: SubtitleTrack) : SourceEvent()
    data class SubtitleTrackRemoved(@JvmField val subtitle: SubtitleTrack) : SourceEvent()

    data class SubtitleTrackChanged(
        @JvmField val sourceSubtitle: SubtitleTrack?,
        @JvmField val targetSubtitle: SubtitleTrack?,
    ) : SourceEvent()

    data class SubtitleTracksChanged(
        @JvmField val oldSubtitleTracks: List<SubtitleTrack>,
        @JvmField val newSubtitleTracks: List<SubtitleTrack>,
    ) : SourceEvent()

    /**
     * The video download-quality and quality events are split the same way as the audio ones.
     */
    data class VideoDownloadQualityChanged(
        @JvmField val sourceQuality: VideoQuality?,
        @JvmField val targetQuality: VideoQuality?,
    ) : SourceEvent()

    data class VideoQualityChanged(
        @JvmField val sourceQuality: VideoQuality?,
        @JvmField val targetQuality: VideoQuality?,
    ) : SourceEvent()

    data class VideoQualityAdded(@JvmField val videoQuality: VideoQuality) : SourceEvent()
    data class VideoQualityRemoved(@JvmField val videoQuality: VideoQuality) : SourceEvent()

    /**
     * As with the audio and subtitle list events, ordered element-wise list equality applies to
     * both lists.
     */
    data class VideoQualitiesChanged(
        @JvmField val oldVideoQualities: List<VideoQuality>,
        @JvmField val newVideoQualities: List<VideoQuality>,
    ) : SourceEvent()
}
