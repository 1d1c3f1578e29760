/*
 * Combines the parent PlayerComponent's public providers with playlist-level ones and exposes
 * three entry points: the playlist as SourceRegistry, the playback API, and a factory of
 * per-source graphs. Providers read as parent fields are the player's single instances, shared by
 * every playlist of that player. Those assigned here are new for each PlaylistComponent1. The
 * constructor only wires providers, and objects come into being when getPlaylistManager,
 * getSessionController or another get() first resolves them.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.ads.AdEventForwarderFactory;
import com.bitmovin.player.core.ads.AdModuleFactory;
import com.bitmovin.player.core.ads.AdPlayerFactory;
import com.bitmovin.player.core.ads.AdStoreObserverFactory;
import com.bitmovin.player.core.ads2.AdFactoryImplProvider;
import com.bitmovin.player.core.buffer.LoadControlManagerFactory;
import com.bitmovin.player.core.buffer.SourceBufferApiFactory;
import com.bitmovin.player.core.buffer.SourceProviderHolderFactory;
import com.bitmovin.player.core.di2.InternalAdConfigFactory;
import com.bitmovin.player.core.di2.PlaceholderFactory;
import com.bitmovin.player.core.di2.PlaceholderFactory2;
import com.bitmovin.player.core.di2.PlaceholderFactory3;
import com.bitmovin.player.core.di2.PlaceholderFactory4;
import com.bitmovin.player.core.di2.PlaceholderFactory5;
import com.bitmovin.player.core.di2.PlaceholderFactory6;
import com.bitmovin.player.core.di2.PlaceholderFactory7;
import com.bitmovin.player.core.di2.PlaceholderFactory8;
import com.bitmovin.player.core.di2.PlaybackServiceFactory;
import com.bitmovin.player.core.di2.PlayerStateStoreFactory;
import com.bitmovin.player.core.di2.Placeholder;
import com.bitmovin.player.core.drm2.DrmSessionManagerProviderFactory;
import com.bitmovin.player.core.ima.AdsLoaderStoreFactory;
import com.bitmovin.player.core.ima.AdsModuleFactory;
import com.bitmovin.player.core.ima.ImaAdBreakMonitorFactory;
import com.bitmovin.player.core.ima.ImaAdBreakRelayRegistryFactory;
import com.bitmovin.player.core.impression.SessionStoreFactory;
import com.bitmovin.player.core.lowlatency.LowLatencyTimeApiFactory;
import com.bitmovin.player.core.media.quality.TimestampTrackerFactory;
import com.bitmovin.player.core.media.quality.VideoTrackSelectorFactory;
import com.bitmovin.player.core.playback3.ControllerFactory;
import com.bitmovin.player.core.playback3.ControllerStoreFactory;
import com.bitmovin.player.core.playback3.SessionFactory;
import com.bitmovin.player.core.playback3.SourcePlaybackFactory;
import com.bitmovin.player.core.playback3.StoreObserverFactory;
import com.bitmovin.player.core.playback3.StreamControllerFactory;
import com.bitmovin.player.core.playback3.TimelineSyncFactory;
import com.bitmovin.player.core.playback4.PlaylistTransitionTrackerFactory;
import com.bitmovin.player.core.playback4.SourceSeekHandlerFactory;
import com.bitmovin.player.core.source.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.source.PlaybackApi;
import com.bitmovin.player.core.source.PlaybackComponentFactory;
import com.bitmovin.player.core.source.PlaybackModeControllerFactory;
import com.bitmovin.player.core.source.PlaybackSourceFactory;
import com.bitmovin.player.core.source.PlaybackStateObserverFactory;
import com.bitmovin.player.core.source.PlayerComponentsFactory;
import com.bitmovin.player.core.source.PlayerFactory;
import com.bitmovin.player.core.source.PlaylistFactory;
import com.bitmovin.player.core.source.SessionServicesFactory;
import com.bitmovin.player.core.source.SourceErrorHandlerFactory;
import com.bitmovin.player.core.source.SourceProviderImplFactory;
import com.bitmovin.player.core.source.SourceRegistry;
import com.bitmovin.player.core.source2.PlayerAnalyticsBinding_Factory;
import com.bitmovin.player.core.source3.VideoQualityTracker_Factory;
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.subtitle.CueTrackControllerFactory;
import com.bitmovin.player.core.subtitle.SubtitleTrackSyncFactory;
import com.bitmovin.player.core.sync.HlsSourceHandlerFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailProviderFactory;
import com.bitmovin.player.core.thumbnail2.ThumbnailFactoryHolderFactory;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectionDependencyProvider;
import com.bitmovin.player.core.util.AttributesParserFactory;
import com.bitmovin.player.core.vr.VrGLSurfaceViewFactory;
import com.google.android.gms.internal.ads.q21;

import inject.DoubleCheck;

import javax.inject.Provider;

/**
 * The playlist-scoped graph below a {@link PlayerComponent}: the bindings of the cast graph's
 * playlist scope without the cast ones, whose slots the Placeholder module fills with none. Every
 * provider yields one instance per playlist, created on its first get().
 */
public final class PlaylistComponent1 implements PlaylistComponent {
    /**
     * The same object as this; the per-source factory lambda captures it as the playlist graph.
     */
    public final PlaylistComponent1 self = this;
    /**
     * The player graph whose public fields the constructor reads; it is final, so every provider
     * here stays bound to one player.
     */
    public final PlayerComponent parent;

    /**
     * The wrapped PlaylistConfig. The state-store factory, the playlist factory and the playback
     * API factory take this value rather than a provider.
     */
    public q21 playlistConfig;
    /**
     * Built from PlayerStateStoreFactory over the player config and this playlist config;
     * stateHolderProvider is its only reader.
     */
    public Provider playlistConfigProvider;
    /**
     * Combines the parent's source store with playlistConfigProvider. It is the most widely read
     * provider of this graph, so it has to come early in the constructor.
     */
    public Provider stateHolderProvider;
    /**
     * getPlaylistManager returns this instance as SourceRegistry. The source provider, the seek
     * handler and the playback API also take it.
     */
    public Provider playlistProvider;
    /**
     * Built over the state holder and the playlist; most source-aware factories below, including
     * track selection, errors, VR and HLS handling, take it.
     */
    public Provider sourceProviderImplProvider;
    public Provider trackSelectionDependencyProvider;
    public Provider playerComponentsProvider;
    public Provider sourceProviderHolderProvider;
    public Provider sessionProvider;
    public Provider streamControllerProvider;
    public Provider sourcePlaybackProvider;
    public Provider controllerStoreProvider;
    public Provider playbackSourceProvider;
    public Provider storeObserverProvider;
    public Provider sessionServicesProvider;
    public Provider playbackServiceProvider;
    public Provider cueTrackControllerProvider;
    public Provider videoTrackSelectorProvider;
    /**
     * Comes from the audio package's factory. Unlike the video selector, it does not take the
     * context service.
     */
    public Provider audioTrackSelectorProvider;
    public Provider adEventForwarderProvider;
    public Provider adFactoryProvider;
    public Provider internalAdConfigProvider;
    public Provider imaAdBreakRelayRegistryProvider;
    public Provider imaAdBreakMonitorProvider;
    public Provider adsLoaderStoreProvider;
    public Provider adsModuleProvider;
    public Provider adPlayerProvider;
    public Provider adModuleProvider;
    public Provider adStoreObserverProvider;
    public Provider timestampTrackerProvider;
    public Provider sourceErrorHandlerProvider;
    public Provider lowLatencyTimeApiProvider;
    /**
     * Built by VrGLSurfaceViewFactory from the parent's orientation controller, VR API and
     * renderer holder, so all playlists of a player drive the same VR objects.
     */
    public Provider vrSourceBinderProvider;
    public Provider playbackComponentProvider;
    /**
     * Built by SessionStoreFactory from the parent's licence key, shared preferences, HTTP
     * executor and time source.
     */
    public Provider impressionReporterProvider;
    public Provider playlistTransitionTrackerProvider;
    public Provider playbackStateObserverProvider;
    /**
     * This field, castPlayerProvider, castSourceLoaderProvider and castSourceListenerProvider, and
     * the four cast fields from castPlaybackApiProvider on, are the placeholder-filled slots.
     */
    public Provider remotePlaybackTimeProvider;
    public Provider castPlayerProvider;
    public Provider castSourceLoaderProvider;
    public Provider controllerProvider;
    public Provider playbackModeControllerProvider;
    public Provider timelineSyncProvider;
    public Provider seekHandlerProvider;
    public Provider sourceBufferApiProvider;
    public Provider loadControlManagerProvider;
    public Provider hlsSourceHandlerProvider;
    public Provider analyticsBindingProvider;
    public Provider videoQualityTrackerProvider;
    public Provider subtitleTrackSyncProvider;
    public Provider localStartOffsetProvider;
    public Provider castSourceListenerProvider;
    /**
     * Built by AttributesParserFactory with no inputs, after the playback API.
     */
    public Provider hlsManifestParserProvider;
    public Provider castPlaybackApiProvider;
    public Provider castPlaybackProvider;
    public Provider castPlayerStateObserverProvider;
    public Provider preferredAudioTrackerProvider;
    /**
     * Built by source.PlayerFactory, a class distinct from the playback package's PlayerFactory
     * that builds the Player in the parent graph.
     */
    public Provider playbackApiProvider;
    public Provider thumbnailFactoryProvider;
    public Provider thumbnailFactoryHolderProvider;
    public Provider drmSessionManagerProvider;

    /**
     * playerComponent is stored as parent before any wiring because nearly every factory reads
     * parent fields. placeholder is the one module instance that all eight cast-slot factories
     * share.
     */
    public PlaylistComponent1(PlayerComponent playerComponent, Placeholder placeholder, PlaylistConfig playlistConfigParam) {
        this.parent = playerComponent;
        // As in the player graph, each factory is built after the providers it takes.
        this.playlistConfig = q21.a(playlistConfigParam);
        // The state chain comes first: config store, state holder, playlist, then source provider.
        // Almost every later factory takes stateHolderProvider or sourceProviderImplProvider, so
        // moving these lines down would hand later factories unassigned fields.
        this.playlistConfigProvider = DoubleCheck.provide(new PlayerStateStoreFactory(parent.playerConfig, playlistConfig));
        this.stateHolderProvider = DoubleCheck.provide(new StateHolderFactory(parent.sourceStoreProvider, playlistConfigProvider));
        this.playlistProvider = DoubleCheck.provide(new PlaylistFactory(parent.mainThreadEventEmitterProvider, stateHolderProvider, playlistConfig));
        this.sourceProviderImplProvider = DoubleCheck.provide(new SourceProviderImplFactory(stateHolderProvider, playlistProvider));
        // Track selection dependencies join the parent's source store with this playlist's source
        // provider. PlayerComponentsFactory then adds the parent's track selector and engine.
        this.trackSelectionDependencyProvider = DoubleCheck.provide(new BitmovinTrackSelectionDependencyProvider(parent.sourceStoreProvider, sourceProviderImplProvider));
        this.playerComponentsProvider = DoubleCheck.provide(PlayerComponentsFactory.create(parent.mainThreadEventEmitterProvider, parent.appContext, parent.playerConfig, sourceProviderImplProvider, parent.bitmovinTrackSelectorProvider, trackSelectionDependencyProvider, parent.playbackEngineProvider));
        this.sourceProviderHolderProvider = DoubleCheck.provide(new SourceProviderHolderFactory(sourceProviderImplProvider));
        // The session needs the state holder, engine, time source, scope and player config. The
        // stream controller is built after it because it takes sessionProvider as its last input.
        this.sessionProvider = DoubleCheck.provide(SessionFactory.create(stateHolderProvider, parent.playbackEngineProvider, parent.timeSourceProvider, parent.scopeProvider, parent.playerConfig));
        this.streamControllerProvider = DoubleCheck.provide(StreamControllerFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentProvider, sourceProviderHolderProvider, parent.playbackEngineProvider, parent.timeSourceProvider, sessionProvider));
        this.sourcePlaybackProvider = DoubleCheck.provide(new SourcePlaybackFactory(stateHolderProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
        this.controllerStoreProvider = DoubleCheck.provide(new ControllerStoreFactory(parent.scopeProvider, stateHolderProvider, parent.playerConfig, parent.mainThreadEventEmitterProvider));
        // The playback source needs the stream controller, and the session services two lines down
        // need both the playback source and the store observer.
        this.playbackSourceProvider = DoubleCheck.provide(new PlaybackSourceFactory(stateHolderProvider, sourceProviderImplProvider, streamControllerProvider));
        this.storeObserverProvider = DoubleCheck.provide(new StoreObserverFactory(stateHolderProvider));
        this.sessionServicesProvider = DoubleCheck.provide(SessionServicesFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentProvider, parent.playbackEngineProvider, sourceProviderImplProvider, playbackSourceProvider, storeObserverProvider));
        // The playback service pairs the session services with the stream controller. The ad
        // factory, the ads module and the playback component below all take it.
        this.playbackServiceProvider = DoubleCheck.provide(new PlaybackServiceFactory(sessionServicesProvider, streamControllerProvider));
        this.cueTrackControllerProvider = DoubleCheck.provide(new CueTrackControllerFactory(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
        // Video and audio selectors take the same player-level inputs, except that only video also
        // takes contextServiceProvider. Both share the parent's track selector and selection
        // factory.
        this.videoTrackSelectorProvider = DoubleCheck.provide(VideoTrackSelectorFactory.create(parent.mainThreadEventEmitterProvider, parent.contextServiceProvider, sourceProviderImplProvider, parent.environmentProvider, parent.playbackEngineProvider, parent.bitmovinTrackSelectorProvider, parent.trackSelectionFactoryProvider, parent.mainHandlerProvider));
        this.audioTrackSelectorProvider = DoubleCheck.provide(com.bitmovin.player.core.audio.AudioTrackSelectorFactory.create(parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.environmentProvider, parent.playbackEngineProvider, parent.bitmovinTrackSelectorProvider, parent.trackSelectionFactoryProvider, parent.mainHandlerProvider));
        // The ad chain runs in dependency order. The forwarder and ad factory come first. The IMA
        // relay registry and the monitor that takes it follow, then the ads loader store and the
        // ads module. The ad player needs the ad factory and ads module. The ad module needs the
        // forwarder and ad player, and the store observer needs the ad module.
        this.adEventForwarderProvider = DoubleCheck.provide(new AdEventForwarderFactory(parent.mainThreadEventEmitterProvider));
        this.adFactoryProvider = DoubleCheck.provide(AdFactoryImplProvider.create(parent.mainThreadEventEmitterProvider, streamControllerProvider, stateHolderProvider, parent.scopeProvider, playbackServiceProvider, parent.mainHandlerProvider));
        this.internalAdConfigProvider = DoubleCheck.provide(new InternalAdConfigFactory(parent.playerConfig));
        this.imaAdBreakRelayRegistryProvider = DoubleCheck.provide(new ImaAdBreakRelayRegistryFactory(parent.scopeProvider));
        this.imaAdBreakMonitorProvider = DoubleCheck.provide(new ImaAdBreakMonitorFactory(parent.scopeProvider, parent.mainThreadEventEmitterProvider, imaAdBreakRelayRegistryProvider));
        this.adsLoaderStoreProvider = DoubleCheck.provide(new AdsLoaderStoreFactory());
        // In this graph the ads module is the only reader of the parent's
        // dependencyCreatorProvider. It also reads internalAdConfigProvider, built from the player
        // config two lines up.
        this.adsModuleProvider = DoubleCheck.provide(AdsModuleFactory.create(parent.dependencyCreatorProvider, parent.scopeProvider, parent.appContext, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playerConfig, internalAdConfigProvider, streamControllerProvider, playbackServiceProvider, parent.viewGroupDelegatesProvider, imaAdBreakRelayRegistryProvider, imaAdBreakMonitorProvider, adsLoaderStoreProvider));
        this.adPlayerProvider = DoubleCheck.provide(new AdPlayerFactory(parent.mainThreadEventEmitterProvider, adFactoryProvider, adsModuleProvider));
        this.adModuleProvider = DoubleCheck.provide(AdModuleFactory.create(parent.scopeProvider, parent.appContext, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playerConfig, streamControllerProvider, adEventForwarderProvider, parent.viewGroupDelegatesProvider, adPlayerProvider));
        this.adStoreObserverProvider = DoubleCheck.provide(new AdStoreObserverFactory(parent.scopeProvider, stateHolderProvider, adModuleProvider));
        this.timestampTrackerProvider = DoubleCheck.provide(new TimestampTrackerFactory(parent.playbackEngineProvider, parent.timeSourceProvider));
        this.sourceErrorHandlerProvider = DoubleCheck.provide(new SourceErrorHandlerFactory(parent.playerErrorReporterProvider, parent.playbackEngineProvider, sourceProviderImplProvider));
        this.lowLatencyTimeApiProvider = DoubleCheck.provide(new LowLatencyTimeApiFactory(streamControllerProvider));
        this.vrSourceBinderProvider = DoubleCheck.provide(VrGLSurfaceViewFactory.create(parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.vrOrientationControllerProvider, parent.vrApiProvider, parent.vrRendererHolderProvider));
        // Takes nineteen inputs, from state and stream control to ads, VR, track selectors and
        // error handling. Resolving it therefore builds nearly the whole per-playlist playback
        // stack.
        this.playbackComponentProvider = DoubleCheck.provide(PlaybackComponentFactory.create(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentProvider, streamControllerProvider, sourcePlaybackProvider, controllerStoreProvider, playbackServiceProvider, cueTrackControllerProvider, videoTrackSelectorProvider, audioTrackSelectorProvider, adModuleProvider, adStoreObserverProvider, timestampTrackerProvider, sourceErrorHandlerProvider, lowLatencyTimeApiProvider, vrSourceBinderProvider, parent.vrApiProvider, parent.bitmovinTrackSelectorProvider, parent.playbackEngineProvider));
        this.impressionReporterProvider = DoubleCheck.provide(SessionStoreFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.licenseKey, parent.environmentProvider, parent.sharedPreferencesProvider, parent.httpRequestExecutorProvider, parent.timeSourceProvider));
        this.playlistTransitionTrackerProvider = DoubleCheck.provide(new PlaylistTransitionTrackerFactory(stateHolderProvider, parent.playbackEngineProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider));
        this.playbackStateObserverProvider = DoubleCheck.provide(new PlaybackStateObserverFactory(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
        // The cast bindings: this graph has none, so each of these providers yields null.
        this.remotePlaybackTimeProvider = DoubleCheck.provide(new PlaceholderFactory(placeholder));
        this.castPlayerProvider = DoubleCheck.provide(new PlaceholderFactory2(placeholder));
        this.castSourceLoaderProvider = DoubleCheck.provide(new PlaceholderFactory3(placeholder));
        this.castSourceListenerProvider = DoubleCheck.provide(new PlaceholderFactory4(placeholder));
        this.castPlaybackApiProvider = DoubleCheck.provide(new PlaceholderFactory5(placeholder));
        this.castPlaybackProvider = DoubleCheck.provide(new PlaceholderFactory6(placeholder));
        this.castPlayerStateObserverProvider = DoubleCheck.provide(new PlaceholderFactory7(placeholder));
        this.preferredAudioTrackerProvider = DoubleCheck.provide(new PlaceholderFactory8(placeholder));
        // The controller takes remotePlaybackTimeProvider, so the cast slots must be assigned
        // before it. The same holds for castPlayerProvider in the playback mode controller and the
        // seek handler.
        this.controllerProvider = DoubleCheck.provide(new ControllerFactory(parent.scopeProvider, stateHolderProvider, sourcePlaybackProvider, remotePlaybackTimeProvider));
        this.playbackModeControllerProvider = DoubleCheck.provide(PlaybackModeControllerFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, playbackServiceProvider, castPlayerProvider, controllerProvider));
        this.timelineSyncProvider = DoubleCheck.provide(TimelineSyncFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.playbackEngineProvider, controllerProvider));
        // The seek handler receives castSourceLoaderProvider and castPlayerProvider next to the
        // local playback service and the playlist.
        this.seekHandlerProvider = DoubleCheck.provide(SourceSeekHandlerFactory.create(stateHolderProvider, playlistProvider, sourceProviderImplProvider, parent.mainThreadEventEmitterProvider, playerComponentsProvider, castSourceLoaderProvider, playbackServiceProvider, castPlayerProvider));
        // The per-playlist buffer API layers this playlist's source provider over the parent's
        // store buffer API.
        this.sourceBufferApiProvider = DoubleCheck.provide(new SourceBufferApiFactory(sourceProviderImplProvider, parent.storeBufferApiProvider));
        // The load control manager reuses the parent's loadControlProvider, the same instance the
        // playback engine was built with.
        this.loadControlManagerProvider = DoubleCheck.provide(new LoadControlManagerFactory(parent.scopeProvider, stateHolderProvider, parent.loadControlProvider));
        this.hlsSourceHandlerProvider = DoubleCheck.provide(HlsSourceHandlerFactory.create(parent.scopeProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
        this.analyticsBindingProvider = DoubleCheck.provide(new PlayerAnalyticsBinding_Factory(stateHolderProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
        this.videoQualityTrackerProvider = DoubleCheck.provide(VideoQualityTracker_Factory.create(parent.scopeProvider, stateHolderProvider, sourceProviderImplProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
        this.subtitleTrackSyncProvider = DoubleCheck.provide(new SubtitleTrackSyncFactory(stateHolderProvider, parent.scopeProvider, cueTrackControllerProvider));
        // The local start offset service reuses the playback source, store observer and session
        // built earlier, so it shares their instances.
        this.localStartOffsetProvider = DoubleCheck.provide(LocalStartOffsetServiceFactory.create(stateHolderProvider, sourceProviderImplProvider, parent.scopeProvider, playbackSourceProvider, storeObserverProvider, sessionProvider));
        // The playback API's factory takes twenty-seven inputs, so it comes after every
        // playlist-level provider it needs. Besides the emitter,
        // parent.castRemoteControlApiProvider is the only player-level provider it takes directly.
        this.playbackApiProvider = DoubleCheck.provide(PlayerFactory.create(playlistConfig, stateHolderProvider, parent.mainThreadEventEmitterProvider, playlistProvider, sourceProviderImplProvider, playerComponentsProvider, playbackComponentProvider, impressionReporterProvider, playlistTransitionTrackerProvider, playbackStateObserverProvider, playbackModeControllerProvider, timelineSyncProvider, seekHandlerProvider, sourceBufferApiProvider, loadControlManagerProvider, hlsSourceHandlerProvider, analyticsBindingProvider, videoQualityTrackerProvider, subtitleTrackSyncProvider, controllerProvider, localStartOffsetProvider, parent.castRemoteControlApiProvider, castSourceLoaderProvider, castPlaybackApiProvider, castPlaybackProvider, castPlayerStateObserverProvider, preferredAudioTrackerProvider));
        // These four come after the playback API and are not among its inputs. The thumbnail
        // holder needs the thumbnail factory.
        this.hlsManifestParserProvider = DoubleCheck.provide(new AttributesParserFactory());
        this.thumbnailFactoryProvider = DoubleCheck.provide(new ThumbnailProviderFactory());
        this.thumbnailFactoryHolderProvider = DoubleCheck.provide(new ThumbnailFactoryHolderFactory(thumbnailFactoryProvider));
        // The DRM session manager provider reuses the parent's session manager cache, context,
        // environment and emitter.
        this.drmSessionManagerProvider = DoubleCheck.provide(new DrmSessionManagerProviderFactory(parent.drmSessionManagerCacheProvider, parent.appContext, parent.environmentProvider, parent.mainThreadEventEmitterProvider));
    }

    @Override
    public SourceRegistry getPlaylistManager() {
        // Returns this playlist's single instance, cast to SourceRegistry; the first call builds
        // it through the state chain.
        return (SourceRegistry) playlistProvider.get();
    }

    @Override
    public PlaybackApi getSessionController() {
        // Resolving this provider builds the playlist's playback graph on first use.
        return (PlaybackApi) playbackApiProvider.get();
    }

    @Override
    public ItemComponents.ItemFactory createSubcomponentFactory() {
        // Each call builds a new per-source graph, di.PlayerComponent, which is a different class
        // from this package's PlayerComponent. It takes the player graph, this playlist graph, the
        // source id and the source's emitter.
        return (sourceId, sourceEventEmitter) -> new di.PlayerComponent(parent, self, sourceId, sourceEventEmitter, 0);
    }
}
