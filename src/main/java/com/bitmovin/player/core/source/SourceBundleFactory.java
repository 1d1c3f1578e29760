/*
 * Wires the cast player's playback API from the graph's providers. Each provider is read only
 * inside get, so every call obtains its dependencies afresh, whether the providers hand out shared
 * or new instances. The CastPlaybackApi it returns is never cached here. The cast in get, not the
 * field name, fixes what each provider must supply: remoteDurationObserver must yield a
 * CastStateSubscriber, castSourcesMapper a CastPlayerApi and cafStateConverter a
 * CastSessionManager.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.audioquality.AudioQualitySource;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.cast.CastPlayerController;
import com.bitmovin.player.core.cast.CastSessionManager;
import com.bitmovin.player.core.cast.CastSourceListener;
import com.bitmovin.player.core.cast.CastStateSubscriber;
import com.bitmovin.player.core.cast.CastTrackSubscriber;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.media.quality.VideoQualitySource;
import com.bitmovin.player.core.playback3.PlaybackTimeProvider;
import com.bitmovin.player.core.playback3.TimeShiftSource;
import com.bitmovin.player.core.state.StateStore2;
import com.google.android.gms.cast.framework.CastContext;

import javax.inject.Provider;

/**
 * Injection factory of the cast playlist graph that builds the cast player's API, a new
 * CastPlaybackApi on every get(), from seventeen providers in the order of its constructor.
 */
public final class SourceBundleFactory implements tm.b_2 {
    /**
     * Must yield a StateStore2, the first constructor argument.
     */
    public final Provider store;
    public final Provider castContext;
    /**
     * Must yield the CastPlayerController.
     */
    public final Provider castMessagingService;
    public final Provider eventEmitter;
    /**
     * Must yield a PlayerConfigService.
     */
    public final Provider configService;
    /**
     * Must yield a TimeShiftSource.
     */
    public final Provider timeService;
    public final Provider playbackTimeProvider;
    /**
     * Must yield a PlaybackService.
     */
    public final Provider playbackService;
    /**
     * Must yield a VideoQualitySource.
     */
    public final Provider videoQualityService;
    /**
     * Must yield an AudioQualitySource.
     */
    public final Provider audioQualityService;
    /**
     * Must yield a CastTrackSubscriber.
     */
    public final Provider remoteTrackChangeObserver;
    public final Provider remoteDurationObserver;
    public final Provider lowLatencyApi;
    public final Provider vrApi;
    /**
     * Must yield the CastSourceListener.
     */
    public final Provider castSourcesManager;
    public final Provider castSourcesMapper;
    public final Provider cafStateConverter;

    /**
     * This only stores the providers. All seventeen share the raw Provider type, so swapping two
     * arguments still compiles, but get then fails on a cast or wires the wrong service.
     */
    public SourceBundleFactory(Provider store, Provider castContext, Provider castMessagingService, Provider eventEmitter, Provider configService, Provider timeService, Provider playbackTimeProvider, Provider playbackService, Provider videoQualityService, Provider audioQualityService, Provider remoteTrackChangeObserver, Provider remoteDurationObserver, Provider lowLatencyApi, Provider vrApi, Provider castSourcesManager, Provider castSourcesMapper, Provider cafStateConverter) {
        this.store = store;
        this.castContext = castContext;
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
        this.timeService = timeService;
        this.playbackTimeProvider = playbackTimeProvider;
        this.playbackService = playbackService;
        this.videoQualityService = videoQualityService;
        this.audioQualityService = audioQualityService;
        this.remoteTrackChangeObserver = remoteTrackChangeObserver;
        this.remoteDurationObserver = remoteDurationObserver;
        this.lowLatencyApi = lowLatencyApi;
        this.vrApi = vrApi;
        this.castSourcesManager = castSourcesManager;
        this.castSourcesMapper = castSourcesMapper;
        this.cafStateConverter = cafStateConverter;
    }

    /**
     * A static form of the constructor, taking the same seventeen providers in the same order. It
     * reads none of them.
     */
    public static SourceBundleFactory create(Provider store, Provider castContext, Provider castMessagingService, Provider eventEmitter, Provider configService, Provider timeService, Provider playbackTimeProvider, Provider playbackService, Provider videoQualityService, Provider audioQualityService, Provider remoteTrackChangeObserver, Provider remoteDurationObserver, Provider lowLatencyApi, Provider vrApi, Provider castSourcesManager, Provider castSourcesMapper, Provider cafStateConverter) {
        return new SourceBundleFactory(store, castContext, castMessagingService, eventEmitter, configService, timeService, playbackTimeProvider, playbackService, videoQualityService, audioQualityService, remoteTrackChangeObserver, remoteDurationObserver, lowLatencyApi, vrApi, castSourcesManager, castSourcesMapper, cafStateConverter);
    }

    @Override
    public Object get() {
        // A provider that yields the wrong type throws ClassCastException here, at get time rather
        // than at construction. A null from any provider reaches CastPlaybackApi as null.
        return new CastPlaybackApi(
                (StateStore2) store.get(),
                (CastContext) castContext.get(),
                (CastPlayerController) castMessagingService.get(),
                (EventEmitter2) eventEmitter.get(),
                (PlayerConfigService) configService.get(),
                (TimeShiftSource) timeService.get(),
                (PlaybackTimeProvider) playbackTimeProvider.get(),
                (PlaybackService) playbackService.get(),
                (VideoQualitySource) videoQualityService.get(),
                (AudioQualitySource) audioQualityService.get(),
                (CastTrackSubscriber) remoteTrackChangeObserver.get(),
                (CastStateSubscriber) remoteDurationObserver.get(),
                (LowLatencyApi) lowLatencyApi.get(),
                (VrApi) vrApi.get(),
                (CastSourceListener) castSourcesManager.get(),
                (CastPlayerApi) castSourcesMapper.get(),
                (CastSessionManager) cafStateConverter.get());
    }
}
