package player.json

import android.graphics.Bitmap
import android.net.Uri

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.LinearAd
import com.bitmovin.player.api.advertising.OverlayAd
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.api.advertising.ima.ImaAdTagConfig
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.advertising.DefaultAdBreak
import com.bitmovin.player.core.advertising.DefaultAdConfig
import com.bitmovin.player.core.advertising.DefaultLinearAd
import com.bitmovin.player.core.advertising.DefaultOverlayAd
import com.bitmovin.player.core.ima.DefaultImaAdData
import com.bitmovin.player.core.ima.ImaAdBreakConfigImpl
import com.bitmovin.player.core.ima.ImaAdBreakImpl
import com.bitmovin.player.core.serialization.registerSubclass
import com.bitmovin.player.core.serializers.ActiveEventSerializer.INSTANCE as ActiveEventSerializer
import com.bitmovin.player.core.serializers.AdBreakFinishedSerializer as AdBreakFinishedEventSerializer
import com.bitmovin.player.core.serializers.AdBreakStartedSerializer as AdBreakStartedEventSerializer
import com.bitmovin.player.core.serializers.AdClickedSerializer.INSTANCE as AdClickedEventSerializer
import com.bitmovin.player.core.serializers.AdErrorSerializer as AdErrorEventSerializer
import com.bitmovin.player.core.serializers.AdFinishedSerializer as AdFinishedEventSerializer
import com.bitmovin.player.core.serializers.AdItemSerializer.INSTANCE as AdItemSerializer
import com.bitmovin.player.core.serializers.AdLinearityChangedSerializer.INSTANCE as AdLinearityChangedEventSerializer
import com.bitmovin.player.core.serializers.AdManifestLoadSerializer as AdManifestLoadEventSerializer
import com.bitmovin.player.core.serializers.AdManifestLoadedSerializer as AdManifestLoadedEventSerializer
import com.bitmovin.player.core.serializers.PlayerEventAdQuartileSerializer.INSTANCE as AdQuartileEventSerializer
import com.bitmovin.player.core.serializers.AdScheduledEventSerializer.INSTANCE as AdScheduledEventSerializer
import com.bitmovin.player.core.serializers.AdSkippedSerializer as AdSkippedEventSerializer
import com.bitmovin.player.core.serializers.AdSourceSerializer.INSTANCE as AdSourceSerializer
import com.bitmovin.player.core.serializers.AdStartedSerializer as AdStartedEventSerializer
import com.bitmovin.player.core.serializers.AdSurveySerializer
import com.bitmovin.player.core.serializers.AdSystemSerializer.INSTANCE as AdSystemSerializer
import com.bitmovin.player.core.serializers.AdTagSerializer.INSTANCE as AdTagSerializer
import com.bitmovin.player.core.serializers.AdaptationConfigSerializer.INSTANCE as AdaptationConfigSerializer
import com.bitmovin.player.core.serializers.AdvertiserSerializer.instance as AdvertiserSerializer
import com.bitmovin.player.core.serializers.AdvertisingConfigSerializer.INSTANCE as AdvertisingConfigSerializer
import com.bitmovin.player.core.serializers.AnalyticsLicenseDataSerializer.INSTANCE as AnalyticsLicenseDataSerializer
import com.bitmovin.player.core.serializers.ApicFrameSerializer.INSTANCE as ApicFrameSerializer
import com.bitmovin.player.core.serializers.DefaultSourceSerializer.INSTANCE as AttachableSourceSerializer
import com.bitmovin.player.core.serializers.AudioAddedSerializer as AudioAddedEventSerializer
import com.bitmovin.player.core.serializers.AudioChangedSerializer as AudioChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioDownloadQualityChangedSerializer as AudioDownloadQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioPlaybackQualityChangedSerializer as AudioPlaybackQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioQualitiesChangedSerializer as AudioQualitiesChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioQualityAddedSerializer as AudioQualityAddedEventSerializer
import com.bitmovin.player.core.serializers.AudioQualityChangedSerializer as AudioQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioQualityRemovedSerializer as AudioQualityRemovedEventSerializer
import com.bitmovin.player.core.serializers.AudioQualitySerializer.INSTANCE as AudioQualitySerializer
import com.bitmovin.player.core.serializers.AudioRemovedSerializer as AudioRemovedEventSerializer
import com.bitmovin.player.core.serializers.AudioTrackAddedSerializer as AudioTrackAddedEventSerializer
import com.bitmovin.player.core.serializers.AudioTrackChangedSerializer as AudioTrackChangedEventSerializer
import com.bitmovin.player.core.serializers.AudioTrackRemovedSerializer as AudioTrackRemovedEventSerializer
import com.bitmovin.player.core.serializers.AudioTrackSerializer.INSTANCE as AudioTrackSerializer
import com.bitmovin.player.core.serializers.AudioTracksChangedSerializer as AudioTracksChangedEventSerializer
import com.bitmovin.player.core.serializers.BinaryFrameSerializer.INSTANCE as BinaryFrameSerializer
import com.bitmovin.player.core.serializers.BitmapSerializer.INSTANCE as BitmapSerializer
import com.bitmovin.player.core.serializers.BufferConfigSerializer
import com.bitmovin.player.core.serializers.BufferMediaTypeConfigSerializer.INSTANCE as BufferMediaTypeConfigSerializer
import com.bitmovin.player.core.serializers.CastAvailableSerializer.INSTANCE as CastAvailableEventSerializer
import com.bitmovin.player.core.serializers.CastPausedSerializer.INSTANCE as CastPausedEventSerializer
import com.bitmovin.player.core.serializers.CastPayloadSerializer.INSTANCE as CastPayloadSerializer
import com.bitmovin.player.core.serializers.CastPlaybackFinishedSerializer.INSTANCE as CastPlaybackFinishedEventSerializer
import com.bitmovin.player.core.serializers.CastPlayingEventSerializer.INSTANCE as CastPlayingEventSerializer
import com.bitmovin.player.core.serializers.CastStartEventSerializer.INSTANCE as CastStartEventSerializer
import com.bitmovin.player.core.serializers.CastStartedSerializer.INSTANCE as CastStartedEventSerializer
import com.bitmovin.player.core.serializers.CastStoppedSerializer.INSTANCE as CastStoppedEventSerializer
import com.bitmovin.player.core.serializers.CastTimeUpdatedSerializer.INSTANCE as CastTimeUpdatedEventSerializer
import com.bitmovin.player.core.serializers.CastWaitingForDeviceSerializer as CastWaitingForDeviceEventSerializer
import com.bitmovin.player.core.serializers.ChapterFrameSerializer.INSTANCE as ChapterFrameSerializer
import com.bitmovin.player.core.serializers.ChapterTocFrameSerializer.INSTANCE as ChapterTocFrameSerializer
import com.bitmovin.player.core.serializers.CommentFrameSerializer.INSTANCE as CommentFrameSerializer
import com.bitmovin.player.core.serializers.CreativeSerializer
import com.bitmovin.player.core.serializers.CueEnterEventSerializer.INSTANCE as CueEnterEventSerializer
import com.bitmovin.player.core.serializers.CueExitEventSerializer
import com.bitmovin.player.core.serializers.DateRangeMetadataSerializer.INSTANCE as DateRangeMetadataSerializer
import com.bitmovin.player.core.serializers.DefaultAdBreakSerializer
import com.bitmovin.player.core.serializers.DefaultAdConfigSerializer.instance as DefaultAdConfigSerializer
import com.bitmovin.player.core.serializers.ImaAdDataSerializer.INSTANCE as DefaultImaAdDataSerializer
import com.bitmovin.player.core.serializers.LinearAdSerializer.INSTANCE as DefaultLinearAdSerializer
import com.bitmovin.player.core.serializers.DefaultOverlayAdSerializer.INSTANCE as DefaultOverlayAdSerializer
import com.bitmovin.player.core.serializers.PlayerDestroyEventSerializer.INSTANCE as DestroyEventSerializer
import com.bitmovin.player.core.serializers.DeviceNameSerializer.INSTANCE as DeviceNameSerializer
import com.bitmovin.player.core.serializers.DownloadFinishedSerializer.INSTANCE as DownloadFinishedEventSerializer
import com.bitmovin.player.core.serializers.DrmDataParsedSerializer as DrmDataParsedEventSerializer
import com.bitmovin.player.core.serializers.DrmDataSerializer.INSTANCE as DrmDataSerializer
import com.bitmovin.player.core.serializers.DroppedVideoFramesSerializer.INSTANCE as DroppedVideoFramesEventSerializer
import com.bitmovin.player.core.serializers.DurationChangedEventSerializer
import com.bitmovin.player.core.serializers.DvrWindowExceededEventSerializer
import com.bitmovin.player.core.serializers.EventMessageSerializer.INSTANCE as EventMessageSerializer
import com.bitmovin.player.core.serializers.FullscreenDisabledSerializer.instance as FullscreenDisabledEventSerializer
import com.bitmovin.player.core.serializers.FullscreenEnabledSerializer.instance as FullscreenEnabledEventSerializer
import com.bitmovin.player.core.serializers.FullscreenEnterSerializer.INSTANCE as FullscreenEnterEventSerializer
import com.bitmovin.player.core.serializers.FullscreenExitSerializer.INSTANCE as FullscreenExitEventSerializer
import com.bitmovin.player.core.serializers.GeobFrameSerializer.INSTANCE as GeobFrameSerializer
import com.bitmovin.player.core.serializers.DefaultImaAdBreakConfigSerializer.INSTANCE as ImaAdBreakConfigImplSerializer
import com.bitmovin.player.core.serializers.DefaultImaAdBreakSerializer.INSTANCE as ImaAdBreakImplSerializer
import com.bitmovin.player.core.serializers.ImpressionSerializer as ImpressionEventSerializer
import com.bitmovin.player.core.serializers.InactiveEventSerializer.INSTANCE as InactiveEventSerializer
import com.bitmovin.player.core.serializers.LicenseValidatedSerializer as LicenseValidatedEventSerializer
import com.bitmovin.player.core.serializers.LicensingConfigSerializer.INSTANCE as LicensingConfigSerializer
import com.bitmovin.player.core.serializers.LiveConfigSerializer
import com.bitmovin.player.core.serializers.LoadSerializer as LoadEventSerializer
import com.bitmovin.player.core.serializers.SourceEventLoadedSerializer as LoadedEventSerializer
import com.bitmovin.player.core.serializers.LowLatencyConfigSerializer
import com.bitmovin.player.core.serializers.LowLatencySynchronizationConfigSerializer.INSTANCE as LowLatencySynchronizationConfigSerializer
import com.bitmovin.player.core.serializers.MediaTrackRoleSerializer.INSTANCE as MediaTrackRoleSerializer
import com.bitmovin.player.core.serializers.MetadataSerializer2 as MetadataEventSerializer
import com.bitmovin.player.core.serializers.MetadataParsedSerializer as MetadataParsedEventSerializer
import com.bitmovin.player.core.serializers.MetadataSerializer.INSTANCE as MetadataSerializer
import com.bitmovin.player.core.serializers.ModelNameSerializer
import com.bitmovin.player.core.serializers.PlayerEventMutedSerializer.INSTANCE as MutedEventSerializer
import com.bitmovin.player.core.serializers.OfflineSourceConfigSerializer.instance as OfflineSourceConfigSerializer
import com.bitmovin.player.core.serializers.PausedSerializer.INSTANCE as PausedEventSerializer
import com.bitmovin.player.core.serializers.PictureInPictureAvailabilityChangedSerializer.INSTANCE as PictureInPictureAvailabilityChangedEventSerializer
import com.bitmovin.player.core.serializers.PictureInPictureEnterSerializer.INSTANCE as PictureInPictureEnterEventSerializer
import com.bitmovin.player.core.serializers.PictureInPictureExitEventSerializer.INSTANCE as PictureInPictureExitEventSerializer
import com.bitmovin.player.core.serializers.PlayEventSerializer.INSTANCE as PlayEventSerializer
import com.bitmovin.player.core.serializers.PlaybackConfigSerializer.INSTANCE as PlaybackConfigSerializer
import com.bitmovin.player.core.serializers.PlaybackFinishedSerializer.INSTANCE as PlaybackFinishedEventSerializer
import com.bitmovin.player.core.serializers.PlayerConfigSerializer
import com.bitmovin.player.core.serializers.PlayerErrorEventSerializer.INSTANCE as PlayerErrorEventSerializer
import com.bitmovin.player.core.serializers.PlayerWarningEventSerializer.INSTANCE as PlayerWarningEventSerializer
import com.bitmovin.player.core.serializers.PlayingSerializer.INSTANCE as PlayingEventSerializer
import com.bitmovin.player.core.serializers.PlaylistTransitionSerializer as PlaylistTransitionEventSerializer
import com.bitmovin.player.core.serializers.PrivFrameSerializer.INSTANCE as PrivFrameSerializer
import com.bitmovin.player.core.serializers.ReadyEventSerializer.INSTANCE as ReadyEventSerializer
import com.bitmovin.player.core.serializers.RemoteControlConfigSerializer.INSTANCE as RemoteControlConfigSerializer
import com.bitmovin.player.core.serializers.RenderFirstFrameEventSerializer
import com.bitmovin.player.core.serializers.ScalingModeChangedEventSerializer
import com.bitmovin.player.core.serializers.ScteMessageSerializer.instance as ScteMessageSerializer
import com.bitmovin.player.core.serializers.SeekSerializer as SeekEventSerializer
import com.bitmovin.player.core.serializers.SeekPositionSerializer
import com.bitmovin.player.core.serializers.SeekedSerializer.INSTANCE as SeekedEventSerializer
import com.bitmovin.player.core.serializers.SourceAddedSerializer as SourceAddedEventSerializer
import com.bitmovin.player.core.serializers.SourceConfigSerializer.INSTANCE as SourceConfigSerializer
import com.bitmovin.player.core.serializers.SourceErrorEventSerializer.INSTANCE as SourceErrorEventSerializer
import com.bitmovin.player.core.serializers.SourceRemovedSerializer as SourceRemovedEventSerializer
import com.bitmovin.player.core.serializers.SourceWarningEventSerializer.INSTANCE as SourceWarningEventSerializer
import com.bitmovin.player.core.serializers.StallEndedSerializer.INSTANCE as StallEndedEventSerializer
import com.bitmovin.player.core.serializers.StallStartedEventSerializer.INSTANCE as StallStartedEventSerializer
import com.bitmovin.player.core.serializers.StyleConfigSerializer.INSTANCE as StyleConfigSerializer
import com.bitmovin.player.core.serializers.SubtitleAddedSerializer as SubtitleAddedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleChangedSerializer as SubtitleChangedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleRemovedSerializer as SubtitleRemovedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackAddedSerializer as SubtitleTrackAddedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackChangedSerializer as SubtitleTrackChangedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackRemovedSerializer as SubtitleTrackRemovedEventSerializer
import com.bitmovin.player.core.serializers.SubtitleTrackSerializer.INSTANCE as SubtitleTrackSerializer
import com.bitmovin.player.core.serializers.SubtitleTracksChangedSerializer as SubtitleTracksChangedEventSerializer
import com.bitmovin.player.core.serializers.SynchronizationConfigEntrySerializer.INSTANCE as SynchronizationConfigEntrySerializer
import com.bitmovin.player.core.serializers.TextInformationFrameSerializer.INSTANCE as TextInformationFrameSerializer
import com.bitmovin.player.core.serializers.ThumbnailSerializer.INSTANCE as ThumbnailSerializer
import com.bitmovin.player.core.serializers.ThumbnailTrackSerializer.INSTANCE as ThumbnailTrackSerializer
import com.bitmovin.player.core.serializers.TimeChangedSerializer.INSTANCE as TimeChangedEventSerializer
import com.bitmovin.player.core.serializers.TimeShiftSerializer.INSTANCE as TimeShiftEventSerializer
import com.bitmovin.player.core.serializers.TimeShiftedEventSerializer.INSTANCE as TimeShiftedEventSerializer
import com.bitmovin.player.core.serializers.TweaksConfigSerializer
import com.bitmovin.player.core.serializers.SourceEventUnloadedSerializer.INSTANCE as UnloadedEventSerializer
import com.bitmovin.player.core.serializers.UniversalAdIdSerializer.INSTANCE as UniversalAdIdSerializer
import com.bitmovin.player.core.serializers.UnmutedEventSerializer.INSTANCE as UnmutedEventSerializer
import com.bitmovin.player.core.serializers.UriSerializer.INSTANCE as UriSerializer
import com.bitmovin.player.core.serializers.UrlLinkFrameSerializer.INSTANCE as UrlLinkFrameSerializer
import com.bitmovin.player.core.serializers.VideoDownloadQualityChangedSerializer as VideoDownloadQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.VideoPlaybackQualityChangedSerializer as VideoPlaybackQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.VideoQualitiesChangedSerializer as VideoQualitiesChangedEventSerializer
import com.bitmovin.player.core.serializers.VideoQualityAddedSerializer as VideoQualityAddedEventSerializer
import com.bitmovin.player.core.serializers.VideoQualityChangedSerializer as VideoQualityChangedEventSerializer
import com.bitmovin.player.core.serializers.VideoQualityRemovedSerializer as VideoQualityRemovedEventSerializer
import com.bitmovin.player.core.serializers.VideoQualitySerializer.INSTANCE as VideoQualitySerializer
import com.bitmovin.player.core.serializers.VideoSizeChangedEventSerializer.INSTANCE as VideoSizeChangedEventSerializer
import com.bitmovin.player.core.serializers.ViewingDirectionSerializer.INSTANCE as ViewingDirectionSerializer
import com.bitmovin.player.core.serializers.VrConfigSerializer
import com.bitmovin.player.core.serializers.VrStereoChangedSerializer.INSTANCE as VrStereoChangedEventSerializer
import com.bitmovin.player.core.serializers.VrViewingDirectionChangeSerializer.INSTANCE as VrViewingDirectionChangeEventSerializer
import com.bitmovin.player.core.serializers.VrViewingDirectionChangedSerializer.INSTANCE as VrViewingDirectionChangedEventSerializer
import com.bitmovin.player.core.serializers.VrWindowSerializer.INSTANCE as VrViewingWindowConfigSerializer
import com.bitmovin.player.core.source.AttachableSource
import com.bitmovin.player.core.source.PlaybackSource

import go.e_2
import ko.g_2
import mo.f_2
import app.holder.m_2

/**
 * Json configuration of the player: registers contextual serializers for events, configs,
 * media and metadata types, and the polymorphic subclasses of their base types.
 */
val playerJsonConfiguration: (g_2) -> Unit = { builder ->
    val moduleBuilder = f_2()
    moduleBuilder.b(PlayerEvent.AdBreakStarted::class, AdBreakStartedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdBreakFinished::class, AdBreakFinishedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdError::class, AdErrorEventSerializer)
    moduleBuilder.b(PlayerEvent.AdStarted::class, AdStartedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdClicked::class, AdClickedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdFinished::class, AdFinishedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdLinearityChanged::class, AdLinearityChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdManifestLoad::class, AdManifestLoadEventSerializer)
    moduleBuilder.b(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedEventSerializer)
    moduleBuilder.b(PlayerEvent.AdQuartile::class, AdQuartileEventSerializer)
    moduleBuilder.b(PlayerEvent.AdScheduled::class, AdScheduledEventSerializer)
    moduleBuilder.b(PlayerEvent.AdSkipped::class, AdSkippedEventSerializer)
    moduleBuilder.b(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastAvailable::class, CastAvailableEventSerializer)
    moduleBuilder.b(PlayerEvent.CastPaused::class, CastPausedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastPlaying::class, CastPlayingEventSerializer)
    moduleBuilder.b(PlayerEvent.CastStarted::class, CastStartedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastStart::class, CastStartEventSerializer)
    moduleBuilder.b(PlayerEvent.CastStopped::class, CastStoppedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedEventSerializer)
    moduleBuilder.b(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceEventSerializer)
    moduleBuilder.b(PlayerEvent.CueEnter::class, CueEnterEventSerializer)
    moduleBuilder.b(PlayerEvent.CueExit::class, CueExitEventSerializer)
    moduleBuilder.b(PlayerEvent.Destroy::class, DestroyEventSerializer)
    moduleBuilder.b(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesEventSerializer)
    moduleBuilder.b(PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededEventSerializer)
    moduleBuilder.b(PlayerEvent.Error::class, PlayerErrorEventSerializer)
    moduleBuilder.b(PlayerEvent.Warning::class, PlayerWarningEventSerializer)
    moduleBuilder.b(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledEventSerializer)
    moduleBuilder.b(PlayerEvent.FullscreenDisabled::class, FullscreenDisabledEventSerializer)
    moduleBuilder.b(PlayerEvent.FullscreenEnter::class, FullscreenEnterEventSerializer)
    moduleBuilder.b(PlayerEvent.FullscreenExit::class, FullscreenExitEventSerializer)
    moduleBuilder.b(PlayerEvent.Impression::class, ImpressionEventSerializer)
    moduleBuilder.b(PlayerEvent.LicenseValidated::class, LicenseValidatedEventSerializer)
    moduleBuilder.b(PlayerEvent.Metadata::class, MetadataEventSerializer)
    moduleBuilder.b(PlayerEvent.Muted::class, MutedEventSerializer)
    moduleBuilder.b(PlayerEvent.PictureInPictureAvailabilityChanged::class, PictureInPictureAvailabilityChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterEventSerializer)
    moduleBuilder.b(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitEventSerializer)
    moduleBuilder.b(PlayerEvent.PlaybackFinished::class, PlaybackFinishedEventSerializer)
    moduleBuilder.b(PlayerEvent.Active::class, ActiveEventSerializer)
    moduleBuilder.b(PlayerEvent.Inactive::class, InactiveEventSerializer)
    moduleBuilder.b(PlayerEvent.SourceAdded::class, SourceAddedEventSerializer)
    moduleBuilder.b(PlayerEvent.SourceRemoved::class, SourceRemovedEventSerializer)
    moduleBuilder.b(PlayerEvent.Play::class, PlayEventSerializer)
    moduleBuilder.b(PlayerEvent.Playing::class, PlayingEventSerializer)
    moduleBuilder.b(PlayerEvent.Paused::class, PausedEventSerializer)
    moduleBuilder.b(PlayerEvent.PlaylistTransition::class, PlaylistTransitionEventSerializer)
    moduleBuilder.b(PlayerEvent.Ready::class, ReadyEventSerializer)
    moduleBuilder.b(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameEventSerializer)
    moduleBuilder.b(PlayerEvent.Seek::class, SeekEventSerializer)
    moduleBuilder.b(PlayerEvent.Seeked::class, SeekedEventSerializer)
    moduleBuilder.b(PlayerEvent.StallEnded::class, StallEndedEventSerializer)
    moduleBuilder.b(PlayerEvent.StallStarted::class, StallStartedEventSerializer)
    moduleBuilder.b(PlayerEvent.TimeChanged::class, TimeChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.TimeShift::class, TimeShiftEventSerializer)
    moduleBuilder.b(PlayerEvent.TimeShifted::class, TimeShiftedEventSerializer)
    moduleBuilder.b(PlayerEvent.Unmuted::class, UnmutedEventSerializer)
    moduleBuilder.b(PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.VrStereoChanged::class, VrStereoChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedEventSerializer)
    moduleBuilder.b(PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeEventSerializer)
    moduleBuilder.b(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioAdded::class, AudioAddedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioTrackAdded::class, AudioTrackAddedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioTrackChanged::class, AudioTrackChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioChanged::class, AudioChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioTracksChanged::class, AudioTracksChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioQualityChanged::class, AudioQualityChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioQualityAdded::class, AudioQualityAddedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioRemoved::class, AudioRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.DownloadFinished::class, DownloadFinishedEventSerializer)
    moduleBuilder.b(SourceEvent.DrmDataParsed::class, DrmDataParsedEventSerializer)
    moduleBuilder.b(SourceEvent.DurationChanged::class, DurationChangedEventSerializer)
    moduleBuilder.b(SourceEvent.Error::class, SourceErrorEventSerializer)
    moduleBuilder.b(SourceEvent.Warning::class, SourceWarningEventSerializer)
    moduleBuilder.b(SourceEvent.Load::class, LoadEventSerializer)
    moduleBuilder.b(SourceEvent.Loaded::class, LoadedEventSerializer)
    moduleBuilder.b(SourceEvent.Unloaded::class, UnloadedEventSerializer)
    moduleBuilder.b(SourceEvent.MetadataParsed::class, MetadataParsedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleAdded::class, SubtitleAddedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleChanged::class, SubtitleChangedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleRemoved::class, SubtitleRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedEventSerializer)
    moduleBuilder.b(SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedEventSerializer)
    moduleBuilder.b(SourceEvent.VideoQualityChanged::class, VideoQualityChangedEventSerializer)
    moduleBuilder.b(SourceEvent.VideoQualityAdded::class, VideoQualityAddedEventSerializer)
    moduleBuilder.b(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedEventSerializer)
    moduleBuilder.b(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedEventSerializer)
    moduleBuilder.b(Event::class, e_2(Event::class))
    moduleBuilder.b(PlayerEvent::class, e_2(PlayerEvent::class))
    moduleBuilder.b(SourceEvent::class, e_2(SourceEvent::class))
    moduleBuilder.b(AttachableSource::class, AttachableSourceSerializer)
    moduleBuilder.b(SubtitleTrack::class, SubtitleTrackSerializer)
    moduleBuilder.b(MediaTrackRole::class, MediaTrackRoleSerializer)
    moduleBuilder.b(VideoQuality::class, VideoQualitySerializer)
    moduleBuilder.b(AudioTrack::class, AudioTrackSerializer)
    moduleBuilder.b(Thumbnail::class, ThumbnailSerializer)
    moduleBuilder.b(ViewingDirection::class, ViewingDirectionSerializer)
    moduleBuilder.b(PlayerConfig::class, PlayerConfigSerializer)
    moduleBuilder.b(SourceConfig::class, SourceConfigSerializer)
    moduleBuilder.b(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
    moduleBuilder.b(AudioQuality::class, AudioQualitySerializer)
    moduleBuilder.b(Uri::class, UriSerializer)
    moduleBuilder.b(StyleConfig::class, StyleConfigSerializer)
    moduleBuilder.b(PlaybackConfig::class, PlaybackConfigSerializer)
    moduleBuilder.b(LicensingConfig::class, LicensingConfigSerializer)
    moduleBuilder.b(AdvertisingConfig::class, AdvertisingConfigSerializer)
    moduleBuilder.b(RemoteControlConfig::class, RemoteControlConfigSerializer)
    moduleBuilder.b(AdaptationConfig::class, AdaptationConfigSerializer)
    moduleBuilder.b(LiveConfig::class, LiveConfigSerializer)
    moduleBuilder.b(TweaksConfig::class, TweaksConfigSerializer)
    moduleBuilder.b(BufferConfig::class, BufferConfigSerializer)
    moduleBuilder.b(ThumbnailTrack::class, ThumbnailTrackSerializer)
    moduleBuilder.b(VrConfig::class, VrConfigSerializer)
    moduleBuilder.b(AdItem::class, AdItemSerializer)
    moduleBuilder.b(LowLatencyConfig::class, LowLatencyConfigSerializer)
    moduleBuilder.b(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
    moduleBuilder.b(DeviceDescription.ModelName::class, ModelNameSerializer)
    moduleBuilder.b(DeviceDescription.DeviceName::class, DeviceNameSerializer)
    moduleBuilder.b(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
    moduleBuilder.b(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
    moduleBuilder.b(AdSource::class, AdSourceSerializer)
    moduleBuilder.b(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
    moduleBuilder.b(Bitmap::class, BitmapSerializer)
    moduleBuilder.b(SeekPosition::class, SeekPositionSerializer)
    moduleBuilder.b(DefaultAdBreak::class, DefaultAdBreakSerializer)
    moduleBuilder.b(ImaAdBreakImpl::class, ImaAdBreakImplSerializer)
    moduleBuilder.b(AdTag::class, AdTagSerializer)
    moduleBuilder.b(DefaultAdConfig::class, DefaultAdConfigSerializer)
    moduleBuilder.b(ImaAdBreakConfigImpl::class, ImaAdBreakConfigImplSerializer)
    moduleBuilder.b(DefaultImaAdData::class, DefaultImaAdDataSerializer)
    moduleBuilder.b(DefaultLinearAd::class, DefaultLinearAdSerializer)
    moduleBuilder.b(DefaultOverlayAd::class, DefaultOverlayAdSerializer)
    moduleBuilder.b(AdSystem::class, AdSystemSerializer)
    moduleBuilder.b(Advertiser::class, AdvertiserSerializer)
    moduleBuilder.b(AdvertisingConfig::class, AdvertisingConfigSerializer)
    moduleBuilder.b(Creative::class, CreativeSerializer)
    moduleBuilder.b(UniversalAdId::class, UniversalAdIdSerializer)
    moduleBuilder.b(AdSurvey::class, AdSurveySerializer)
    moduleBuilder.b(AnalyticsLicenseData::class, AnalyticsLicenseDataSerializer)
    moduleBuilder.b(DrmData::class, DrmDataSerializer)
    moduleBuilder.b(ApicFrame::class, ApicFrameSerializer)
    moduleBuilder.b(BinaryFrame::class, BinaryFrameSerializer)
    moduleBuilder.b(ChapterFrame::class, ChapterFrameSerializer)
    moduleBuilder.b(ChapterTocFrame::class, ChapterTocFrameSerializer)
    moduleBuilder.b(CommentFrame::class, CommentFrameSerializer)
    moduleBuilder.b(DateRangeMetadata::class, DateRangeMetadataSerializer)
    moduleBuilder.b(EventMessage::class, EventMessageSerializer)
    moduleBuilder.b(GeobFrame::class, GeobFrameSerializer)
    moduleBuilder.b(PrivFrame::class, PrivFrameSerializer)
    moduleBuilder.b(ScteMessage::class, ScteMessageSerializer)
    moduleBuilder.b(Metadata::class, MetadataSerializer)
    moduleBuilder.b(CastPayload::class, CastPayloadSerializer)

    val metadataEntries = m_2(Metadata.Entry::class)
    metadataEntries.q(DateRangeMetadata::class, DateRangeMetadataSerializer)
    metadataEntries.q(EventMessage::class, EventMessageSerializer)
    metadataEntries.q(ScteMessage::class, ScteMessageSerializer)
    metadataEntries.f(moduleBuilder)
    registerSubclass(moduleBuilder, ApicFrame::class, ApicFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, BinaryFrame::class, BinaryFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, ChapterFrame::class, ChapterFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, ChapterTocFrame::class, ChapterTocFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, CommentFrame::class, CommentFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, GeobFrame::class, GeobFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, PrivFrame::class, PrivFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, TextInformationFrame::class, TextInformationFrameSerializer, Metadata.Entry::class, Id3Frame::class)
    registerSubclass(moduleBuilder, UrlLinkFrame::class, UrlLinkFrameSerializer, Metadata.Entry::class, Id3Frame::class)

    val deviceDescriptions = m_2(DeviceDescription::class)
    deviceDescriptions.q(DeviceDescription.ModelName::class, ModelNameSerializer)
    deviceDescriptions.q(DeviceDescription.DeviceName::class, DeviceNameSerializer)
    deviceDescriptions.f(moduleBuilder)

    registerSubclass(moduleBuilder, DefaultOverlayAd::class, DefaultOverlayAdSerializer, Ad::class, OverlayAd::class)
    registerSubclass(moduleBuilder, DefaultLinearAd::class, DefaultLinearAdSerializer, Ad::class, LinearAd::class)
    registerSubclass(moduleBuilder, DefaultAdBreak::class, DefaultAdBreakSerializer, AdBreak::class)
    registerSubclass(
        moduleBuilder, ImaAdBreakImpl::class, ImaAdBreakImplSerializer,
        AdConfig::class, AdBreak::class, AdTagConfig::class, AdBreakConfig::class,
        ImaAdTagConfig::class, ImaAdBreakConfig::class, ImaAdBreak::class, ImaAdBreakConfigImpl::class
    )
    registerSubclass(moduleBuilder, DefaultAdConfig::class, DefaultAdConfigSerializer, AdConfig::class)
    registerSubclass(
        moduleBuilder, ImaAdBreakConfigImpl::class, ImaAdBreakConfigImplSerializer,
        AdConfig::class, AdTagConfig::class, AdBreakConfig::class,
        ImaAdTagConfig::class, ImaAdBreakConfig::class, ImaAdBreakConfigImpl::class
    )

    val adData = m_2(AdData::class)
    adData.q(DefaultImaAdData::class, DefaultImaAdDataSerializer)
    adData.f(moduleBuilder)

    val vastAdData = m_2(VastAdData::class)
    vastAdData.q(DefaultImaAdData::class, DefaultImaAdDataSerializer)
    vastAdData.f(moduleBuilder)

    registerSubclass(moduleBuilder, AttachableSource::class, AttachableSourceSerializer, PlaybackSource::class, Source::class)

    val sourceConfigs = m_2(SourceConfig::class)
    sourceConfigs.q(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
    sourceConfigs.f(moduleBuilder)

    val qualities = m_2(Quality::class)
    qualities.q(AudioQuality::class, AudioQualitySerializer)
    qualities.q(VideoQuality::class, VideoQualitySerializer)
    qualities.f(moduleBuilder)

    val deviceDescriptionSubclasses = m_2(DeviceDescription::class)
    deviceDescriptionSubclasses.q(DeviceDescription.ModelName::class, ModelNameSerializer)
    deviceDescriptionSubclasses.q(DeviceDescription.DeviceName::class, DeviceNameSerializer)
    deviceDescriptionSubclasses.f(moduleBuilder)

    registerSubclass(moduleBuilder, PlayerEvent.AdBreakStarted::class, AdBreakStartedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdBreakFinished::class, AdBreakFinishedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdError::class, AdErrorEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdStarted::class, AdStartedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdClicked::class, AdClickedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdFinished::class, AdFinishedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdLinearityChanged::class, AdLinearityChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdManifestLoad::class, AdManifestLoadEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdManifestLoaded::class, AdManifestLoadedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdQuartile::class, AdQuartileEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdScheduled::class, AdScheduledEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AdSkipped::class, AdSkippedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastAvailable::class, CastAvailableEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastPaused::class, CastPausedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastPlaying::class, CastPlayingEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastStarted::class, CastStartedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastStart::class, CastStartEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastStopped::class, CastStoppedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CueEnter::class, CueEnterEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.CueExit::class, CueExitEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Destroy::class, DestroyEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Error::class, PlayerErrorEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Warning::class, PlayerWarningEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.FullscreenEnabled::class, FullscreenEnabledEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.FullscreenDisabled::class, FullscreenDisabledEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.FullscreenEnter::class, FullscreenEnterEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.FullscreenExit::class, FullscreenExitEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Impression::class, ImpressionEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.LicenseValidated::class, LicenseValidatedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Metadata::class, MetadataEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Muted::class, MutedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.PictureInPictureAvailabilityChanged::class, PictureInPictureAvailabilityChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.PictureInPictureExit::class, PictureInPictureExitEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.PlaybackFinished::class, PlaybackFinishedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Active::class, ActiveEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Inactive::class, InactiveEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.SourceAdded::class, SourceAddedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.SourceRemoved::class, SourceRemovedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Play::class, PlayEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Playing::class, PlayingEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Paused::class, PausedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.PlaylistTransition::class, PlaylistTransitionEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Ready::class, ReadyEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.RenderFirstFrame::class, RenderFirstFrameEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Seek::class, SeekEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Seeked::class, SeekedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.StallEnded::class, StallEndedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.StallStarted::class, StallStartedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.TimeChanged::class, TimeChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.TimeShift::class, TimeShiftEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.TimeShifted::class, TimeShiftedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.Unmuted::class, UnmutedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.VideoSizeChanged::class, VideoSizeChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.VrStereoChanged::class, VrStereoChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, PlayerEvent.ScalingModeChanged::class, ScalingModeChangedEventSerializer, Event::class, PlayerEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioAdded::class, AudioAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioTrackAdded::class, AudioTrackAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioTrackChanged::class, AudioTrackChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioChanged::class, AudioChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioTracksChanged::class, AudioTracksChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioQualityChanged::class, AudioQualityChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioQualityAdded::class, AudioQualityAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioRemoved::class, AudioRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.DownloadFinished::class, DownloadFinishedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.DrmDataParsed::class, DrmDataParsedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.DurationChanged::class, DurationChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.Error::class, SourceErrorEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.Warning::class, SourceWarningEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.Load::class, LoadEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.Loaded::class, LoadedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.Unloaded::class, UnloadedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.MetadataParsed::class, MetadataParsedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleAdded::class, SubtitleAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleChanged::class, SubtitleChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleRemoved::class, SubtitleRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.VideoQualityChanged::class, VideoQualityChangedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.VideoQualityAdded::class, VideoQualityAddedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedEventSerializer, Event::class, SourceEvent::class)
    registerSubclass(moduleBuilder, SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedEventSerializer, Event::class, SourceEvent::class)

    builder.d(moduleBuilder.a())
    builder.b()
    builder.a()
    builder.c()
}
