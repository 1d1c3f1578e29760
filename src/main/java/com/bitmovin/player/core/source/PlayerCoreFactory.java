/*
 * Dagger factory that assembles a SourceBundle from thirty injected providers. Each get() calls
 * every provider once, casts its value to the type of the matching constructor slot and returns a
 * new bundle, so any sharing of instances is left to the providers. The k-th constructor argument
 * always ends up as the k-th SourceBundle argument, whatever its field is called.
 */
package com.bitmovin.player.core.source;

import javax.inject.Provider;

public final class PlayerCoreFactory implements dagger.internal.Factory {
    public final Provider adService;
    public final Provider analyticsService;
    /**
     * Cast to DashSourceHandler in get().
     */
    public final Provider audioQualityService;
    /**
     * Cast to ThumbnailSource in get().
     */
    public final Provider audioTrackService;
    /**
     * Cast to MediaSourceFactory in get().
     */
    public final Provider bufferService;
    /**
     * Cast to LoaderFactory in get().
     */
    public final Provider castService;
    /**
     * Cast to AudioTrackChangeNotifier in get().
     */
    public final Provider chunkService;
    /**
     * Cast to SourceBinding in get().
     */
    public final Provider cueService;
    public final Provider drmService;
    public final Provider errorService;
    /**
     * Cast to PlaybackEngine, the first bundle argument.
     */
    public final Provider exoPlayerBridge;
    /**
     * Cast to SynchronizationService in get().
     */
    public final Provider frameRateService;
    /**
     * Cast to SubtitleTrackChangeTracker in get().
     */
    public final Provider loadService;
    /**
     * Cast to TrackSelectionObserver in get().
     */
    public final Provider manifestService;
    /**
     * Cast to VideoQualityController in get().
     */
    public final Provider mediaSourceService;
    /**
     * Cast to LoadErrorHandler in get().
     */
    public final Provider metadataService;
    /**
     * Cast to SubtitleTracksObserver in get().
     */
    public final Provider networkService;
    /**
     * Cast to MediaSourceListener in get().
     */
    public final Provider playbackControl;
    /**
     * Cast to CastSourceListener in get().
     */
    public final Provider playerEventSource;
    /**
     * Cast to SourceTimeShiftTracker in get().
     */
    public final Provider playerState;
    /**
     * Cast to SourceStore2 in get().
     */
    public final Provider playerStore;
    /**
     * Cast to AudioQualityObserver in get().
     */
    public final Provider playlistService;
    /**
     * Cast to AudioQualityTracker in get().
     */
    public final Provider segmentService;
    /**
     * Cast to DateRangeMetadataSource in get().
     */
    public final Provider subtitleService;
    /**
     * Cast to TrackSelectionActions in get().
     */
    public final Provider thumbnailService;
    /**
     * Cast to TrackFormatResolver in get().
     */
    public final Provider timelineService;
    /**
     * Cast to BufferLevelProvider in get().
     */
    public final Provider trackSelector;
    /**
     * Cast to VideoQualityWatcher in get().
     */
    public final Provider videoQualityService;
    /**
     * Cast to TimeSynchronizable in get().
     */
    public final Provider videoTrackService;
    public final Provider vrService;

    /**
     * Fields are assigned in positional order, not alphabetically: provider goes to
     * exoPlayerBridge, provider13 to adService, provider30 to analyticsService. Inserting or
     * reordering a parameter shifts every later slot.
     */
    public PlayerCoreFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26, Provider provider27, Provider provider28, Provider provider29, Provider provider30) {
        this.exoPlayerBridge = provider;
        this.playerStore = provider2;
        this.playerEventSource = provider3;
        this.playerState = provider4;
        this.playbackControl = provider5;
        this.audioTrackService = provider6;
        this.videoTrackService = provider7;
        this.bufferService = provider8;
        this.videoQualityService = provider9;
        this.audioQualityService = provider10;
        this.frameRateService = provider11;
        this.subtitleService = provider12;
        this.adService = provider13;
        this.vrService = provider14;
        this.drmService = provider15;
        this.castService = provider16;
        this.trackSelector = provider17;
        this.metadataService = provider18;
        this.thumbnailService = provider19;
        this.cueService = provider20;
        this.mediaSourceService = provider21;
        this.networkService = provider22;
        this.loadService = provider23;
        this.errorService = provider24;
        this.timelineService = provider25;
        this.chunkService = provider26;
        this.segmentService = provider27;
        this.manifestService = provider28;
        this.playlistService = provider29;
        this.analyticsService = provider30;
    }

    /**
     * Java evaluates the arguments left to right, so providers are called in constructor order,
     * and an exception from one stops the build before later providers run.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Field names do not describe what they carry; only the casts do. For example adService
        // supplies the SourceSession, vrService the DrmEventCollector, drmService the MediaSourceRequest
        // and analyticsService the DeficiencyService. A provider returning the wrong type fails
        // here with ClassCastException at get() time, not at construction. Keep the cast order
        // aligned with the SourceBundle constructor parameters.
        return new SourceBundle((com.bitmovin.player.core.exoplayer.PlaybackEngine) this.exoPlayerBridge.get(), (com.bitmovin.player.core.state.SourceStore2) this.playerStore.get(), (com.bitmovin.player.core.cast.CastSourceListener) this.playerEventSource.get(), (com.bitmovin.player.core.playback3.SourceTimeShiftTracker) this.playerState.get(), (com.bitmovin.player.core.source2.MediaSourceListener) this.playbackControl.get(), (com.bitmovin.player.core.thumbnail.ThumbnailSource) this.audioTrackService.get(), (com.bitmovin.player.core.util.TimeSynchronizable) this.videoTrackService.get(), (com.bitmovin.player.core.datasource.MediaSourceFactory) this.bufferService.get(), (com.bitmovin.player.core.media.quality.VideoQualityWatcher) this.videoQualityService.get(), (com.bitmovin.player.core.sync.DashSourceHandler) this.audioQualityService.get(), (com.bitmovin.player.core.sync.SynchronizationService) this.frameRateService.get(), (com.bitmovin.player.core.daterange.DateRangeMetadataSource) this.subtitleService.get(), (com.bitmovin.player.core.playback3.SourceSession) this.adService.get(), (com.bitmovin.player.core.drm2.DrmEventCollector) this.vrService.get(), (com.bitmovin.player.core.source2.MediaSourceRequest) this.drmService.get(), (com.bitmovin.player.core.source2.LoaderFactory) this.castService.get(), (com.bitmovin.player.core.buffer.BufferLevelProvider) this.trackSelector.get(), (com.bitmovin.player.core.source3.LoadErrorHandler) this.metadataService.get(), (com.bitmovin.player.core.source3.TrackSelectionActions) this.thumbnailService.get(), (com.bitmovin.player.core.source3.SourceBinding) this.cueService.get(), (com.bitmovin.player.core.media.quality.VideoQualityController) this.mediaSourceService.get(), (com.bitmovin.player.core.subtitle.SubtitleTracksObserver) this.networkService.get(), (com.bitmovin.player.core.subtitle.SubtitleTrackChangeTracker) this.loadService.get(), (com.bitmovin.player.core.subtitle.SourceSubtitleLoader) this.errorService.get(), (com.bitmovin.player.core.audiotracks.TrackFormatResolver) this.timelineService.get(), (com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifier) this.chunkService.get(), (com.bitmovin.player.core.audiotracks.AudioQualityTracker) this.segmentService.get(), (com.bitmovin.player.core.audiotracks.TrackSelectionObserver) this.manifestService.get(), (com.bitmovin.player.core.audioquality.AudioQualityObserver) this.playlistService.get(), (com.bitmovin.player.core.callbacks.DeficiencyService) this.analyticsService.get());
    }

    /**
     * Forwards all thirty providers unchanged and in the same order, so callers must pass them in
     * SourceBundle argument order.
     */
    public static PlayerCoreFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26, Provider provider27, Provider provider28, Provider provider29, Provider provider30) {
        return new PlayerCoreFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30);
    }
}
