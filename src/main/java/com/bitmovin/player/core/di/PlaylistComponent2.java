/*
 * Builds a playlist-level object graph on top of a PlayerComponent2 parent. The constructor wraps
 * the PlaylistConfig, then creates providers that combine the parent's public bindings (source
 * store, event emitter, playback engine, settings and scope holders) with new playlist-level ones.
 * stateHolderProvider and sourceProviderImplProvider are taken by most later factories, so they
 * are created first. The PlaceholderFactory objects and ServiceFactory2 are stored as plain
 * instances from sourceConfigHolder or playlistHolder, not wrapped by Memoizer. getPlaylistManager
 * and getSessionController resolve two of the bindings, and createSubcomponentFactory hands both
 * components to per-item factories.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.buffer.LoadControlManagerFactory;
import com.bitmovin.player.core.buffer.SourceBufferApiFactory;
import com.bitmovin.player.core.buffer.SourceProviderHolderFactory;
import com.bitmovin.player.core.di2.PlaybackServiceFactory;
import com.bitmovin.player.core.di2.Placeholder;
import com.bitmovin.player.core.di2.PlaceholderFactory;
import com.bitmovin.player.core.di2.PlaceholderFactory2;
import com.bitmovin.player.core.di2.PlaceholderFactory3;
import com.bitmovin.player.core.di2.PlaceholderFactory4;
import com.bitmovin.player.core.di2.PlaceholderFactory5;
import com.bitmovin.player.core.di2.PlaceholderFactory6;
import com.bitmovin.player.core.di2.PlaceholderFactory7;
import com.bitmovin.player.core.di2.PlaceholderFactory8;
import com.bitmovin.player.core.di2.PlayerStateStoreFactory;
import com.bitmovin.player.core.di2.ScheduleSource;
import com.bitmovin.player.core.di2.ServiceFactory;
import com.bitmovin.player.core.di2.ServiceFactory2;
import com.bitmovin.player.core.di2.ServiceModule;
import com.bitmovin.player.core.playback4.PlaylistTransitionTrackerFactory;
import com.bitmovin.player.core.playback4.SourceSeekHandlerFactory;
import com.bitmovin.player.core.source2.PlayerAnalyticsBinding_Factory;
import com.bitmovin.player.core.source3.VideoQualityTracker_Factory;
import com.bitmovin.player.core.thumbnail.ThumbnailProviderFactory;
import com.bitmovin.player.core.util.AttributesParserFactory;
import com.bitmovin.player.core.di2.SchedulerProvider;
import com.bitmovin.player.core.drm2.DrmSessionManagerProviderFactory;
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
import com.bitmovin.player.core.source.SourceRegistry;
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
import com.bitmovin.player.core.state.StateHolderFactory;
import com.bitmovin.player.core.subtitle.CueTrackControllerFactory;
import com.bitmovin.player.core.subtitle.SubtitleTrackSyncFactory;
import com.bitmovin.player.core.sync.HlsSourceHandlerFactory;
import com.bitmovin.player.core.thumbnail2.ThumbnailFactoryHolderFactory;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectionDependencyProvider;
import com.bitmovin.player.core.vr.VrGLSurfaceViewFactory;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

import memo.Memoizer;

// Playlist-scoped dependency graph; every binding is memoized so it is created only once.
public final class PlaylistComponent2 implements PlaylistComponent {
    /**
     * Wrapped PlaylistConfig. It must be set before the playlist factory reads the field, and it
     * is also the first input of the final PlayerFactory binding.
     */
    public q21 config;
    /**
     * Built from the parent's PlayerConfig together with the PlaylistConfig; its only consumer is
     * the state holder.
     */
    public Provider playbackConfigProvider;
    /**
     * Combines the parent's source store with the playback config binding; nearly every later
     * binding in this class takes it.
     */
    public Provider stateHolderProvider;
    public Provider playlistProvider;
    /**
     * Depends on the state holder and the playlist binding, and is passed to most source-aware
     * factories below.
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
    public Provider trackSelectorProvider;
    /**
     * Plain wrapper over playlistHolder, with no memoization, handed to PlaybackComponentFactory
     * next to the memoized ServiceFactory binding.
     */
    public ServiceFactory2 playlistRegistry;
    public Provider playlistSourceProvider;
    public Provider timestampTrackerProvider;
    public Provider sourceErrorHandlerProvider;
    public Provider lowLatencyTimeApiProvider;
    public Provider vrGLSurfaceViewProvider;
    public Provider playbackComponentProvider;
    public Provider schedulerProvider;
    public Provider sourceFilterProvider;
    public Provider playbackStateObserverProvider;
    /**
     * Kept as a field because two factories take it: the playback mode controller and the
     * SourceSeekHandlerFactory binding.
     */
    public PlaceholderFactory trackSourceFactory;
    public Provider controllerProvider;
    public Provider playbackModeControllerProvider;
    public Provider timelineSyncProvider;
    /**
     * Passed both to the SourceSeekHandlerFactory binding and to the final PlayerFactory.
     */
    public PlaceholderFactory3 mediaSourceFactory;
    public Provider trackLoaderProvider;
    public Provider sourceBufferApiProvider;
    public Provider loadControlManagerProvider;
    public Provider hlsSourceHandlerProvider;
    public Provider sourceEventProvider;
    public Provider sourceStateProvider;
    public Provider subtitleTrackSyncProvider;
    public Provider localStartOffsetServiceProvider;
    /**
     * Final PlayerFactory binding, which getSessionController resolves.
     */
    public Provider playerProvider;
    /**
     * Built from sourceConfigHolder after the player binding, and not among that binding's inputs.
     */
    public PlaceholderFactory8 playbackQueueFactory;
    public Provider appHolderProvider;
    public Provider sourceHolderProvider;
    public Provider thumbnailFactoryHolderProvider;
    public Provider drmSessionManagerProvider;

    /**
     * Kept so createSubcomponentFactory can hand the player component to per-item factories.
     */
    public final PlayerComponent2 parent;
    public final PlaylistComponent2 self;

    /**
     * schedulerSourceHolder feeds only the SchedulerProvider binding. playlistHolder feeds
     * ServiceFactory and ServiceFactory2, and sourceConfigHolder feeds all eight
     * PlaceholderFactory variants.
     */
    public PlaylistComponent2(PlayerComponent2 parentComponent, ScheduleSource schedulerSourceHolder, ServiceModule playlistHolder, Placeholder sourceConfigHolder, PlaylistConfig playlistConfig) {
        this.self = this;
        this.parent = parentComponent;
        q21 playlistConfigRef = this.config = q21.a(playlistConfig);
        q21 playerConfigRef = parentComponent.playerConfig;
        // Both inputs are captured here, so the parent's playerConfig must already be set when
        // this component is constructed.
        Provider playbackConfigProviderLocal = this.playbackConfigProvider = Memoizer.memoize(new PlayerStateStoreFactory(playerConfigRef, playlistConfigRef));
        Provider sourceStoreProvider = parentComponent.sourceStoreProvider;
        Provider stateHolderProviderLocal = this.stateHolderProvider = Memoizer.memoize(new StateHolderFactory(sourceStoreProvider, playbackConfigProviderLocal));
        Provider mainThreadEventEmitterProvider = parentComponent.mainThreadEventEmitterProvider;
        // Reads this.config, which was set above. The object this provider yields is what
        // getPlaylistManager casts to SourceRegistry.
        Provider playlistProviderLocal = this.playlistProvider = Memoizer.memoize(new PlaylistFactory(mainThreadEventEmitterProvider, stateHolderProviderLocal, config));
        Provider stateHolder = this.stateHolderProvider;
        // Takes the playlist binding, so it must follow the playlist factory's creation.
        Provider sourceProviderImplProviderLocal = this.sourceProviderImplProvider = Memoizer.memoize(new SourceProviderImplFactory(stateHolder, playlistProviderLocal));
        Provider sourceStore = parentComponent.sourceStoreProvider;
        // Pairs the parent's source store with the local source provider.
        Provider trackSelectionDependencyProviderLocal = this.trackSelectionDependencyProvider = Memoizer.memoize(new BitmovinTrackSelectionDependencyProvider(sourceStore, sourceProviderImplProviderLocal));
        // Mixes the parent's context, config, track selector and playback engine with two local
        // bindings; the SourceSeekHandlerFactory and PlayerFactory bindings consume it.
        this.playerComponentsProvider = Memoizer.memoize(PlayerComponentsFactory.create(mainThreadEventEmitterProvider, parentComponent.context, parentComponent.playerConfig, sourceProviderImplProviderLocal, parentComponent.bitmovinTrackSelectorProvider, trackSelectionDependencyProviderLocal, parentComponent.playbackEngineProvider));
        Provider sourceProviderImpl = this.sourceProviderImplProvider;
        this.sourceProviderHolderProvider = Memoizer.memoize(new SourceProviderHolderFactory(sourceProviderImpl));
        // The session binding and the holder on the previous line are both inputs to
        // StreamControllerFactory on the next line, so they must be assigned first.
        this.sessionProvider = Memoizer.memoize(SessionFactory.create(this.stateHolderProvider, parentComponent.playbackEngineProvider, parentComponent.scopeHolderProvider, parentComponent.settingsHolderProvider, parentComponent.playerConfig));
        // Reads sourceProviderHolderProvider and sessionProvider from fields, so the two
        // assignments above must come first.
        this.streamControllerProvider = Memoizer.memoize(StreamControllerFactory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, mainThreadEventEmitterProvider, parentComponent.playerEnvironmentProvider, sourceProviderHolderProvider, parentComponent.playbackEngineProvider, parentComponent.scopeHolderProvider, this.sessionProvider));
        Provider stateHolder2 = this.stateHolderProvider;
        Provider sourceProviderImpl2 = this.sourceProviderImplProvider;
        Provider playbackEngine = parentComponent.playbackEngineProvider;
        this.sourcePlaybackProvider = Memoizer.memoize(new SourcePlaybackFactory(stateHolder2, sourceProviderImpl2, playbackEngine));
        Provider settingsHolder = parentComponent.settingsHolderProvider;
        Provider stateHolder3 = this.stateHolderProvider;
        q21 playerConfigRef2 = parentComponent.playerConfig;
        Provider mainThreadEmitter = parentComponent.mainThreadEventEmitterProvider;
        // Built from parent bindings plus the local state holder; consumed only by
        // PlaybackComponentFactory.
        this.controllerStoreProvider = Memoizer.memoize(new ControllerStoreFactory(settingsHolder, stateHolder3, playerConfigRef2, mainThreadEmitter));
        Provider stateHolder4 = this.stateHolderProvider;
        Provider sourceProviderImpl3 = this.sourceProviderImplProvider;
        Provider streamController = this.streamControllerProvider;
        // Needs the stream controller binding, which is why it comes after it.
        this.playbackSourceProvider = Memoizer.memoize(new PlaybackSourceFactory(stateHolder4, sourceProviderImpl3, streamController));
        Provider stateHolder6 = this.stateHolderProvider;
        Provider storeObserverStateHolder = stateHolder6;
        // Takes only the state holder. The session services and the local start offset service
        // both consume it.
        this.storeObserverProvider = Memoizer.memoize(new StoreObserverFactory(storeObserverStateHolder));
        Provider storeObserverProviderLocal = this.storeObserverProvider;
        // Consumes the playback source and store observer bindings, so it follows both.
        Provider sessionServicesProviderLocal = this.sessionServicesProvider = Memoizer.memoize(SessionServicesFactory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, parentComponent.playerEnvironmentProvider, parentComponent.playbackEngineProvider, this.sourceProviderImplProvider, this.playbackSourceProvider, storeObserverProviderLocal));
        Provider streamController2 = this.streamControllerProvider;
        // Combines session services with the stream controller; the mode controller, the
        // SourceSeekHandlerFactory binding and the PlaybackComponentFactory binding all take it.
        this.playbackServiceProvider = Memoizer.memoize(new PlaybackServiceFactory(sessionServicesProviderLocal, streamController2));
        Provider stateHolder7 = this.stateHolderProvider;
        // Despite the local name, this holds the parent's mainThreadEventEmitterProvider.
        Provider filterProvider = parentComponent.mainThreadEventEmitterProvider;
        Provider playbackEngine2 = parentComponent.playbackEngineProvider;
        this.cueTrackControllerProvider = Memoizer.memoize(new CueTrackControllerFactory(stateHolder7, filterProvider, playbackEngine2));
        // The video and audio selector factories get the same parent inputs, except that only the
        // video one also takes contextServiceProvider.
        this.videoTrackSelectorProvider = Memoizer.memoize(VideoTrackSelectorFactory.create(parentComponent.mainThreadEventEmitterProvider, parentComponent.contextServiceProvider, this.sourceProviderImplProvider, parentComponent.playerEnvironmentProvider, parentComponent.playbackEngineProvider, parentComponent.bitmovinTrackSelectorProvider, parentComponent.cacheHolderProvider, parentComponent.manifestProvider));
        this.trackSelectorProvider = Memoizer.memoize(com.bitmovin.player.core.audio.AudioTrackSelectorFactory.create(parentComponent.mainThreadEventEmitterProvider, this.sourceProviderImplProvider, parentComponent.playerEnvironmentProvider, parentComponent.playbackEngineProvider, parentComponent.bitmovinTrackSelectorProvider, parentComponent.cacheHolderProvider, parentComponent.manifestProvider));
        // playlistHolder is wrapped two ways: a memoized ServiceFactory binding here and a plain
        // ServiceFactory2 on the next line. Both go to PlaybackComponentFactory.
        this.playlistSourceProvider = Memoizer.memoize(new ServiceFactory(playlistHolder));
        this.playlistRegistry = new ServiceFactory2(playlistHolder);
        Provider playbackEngine3 = parentComponent.playbackEngineProvider;
        Provider scopeHolder = parentComponent.scopeHolderProvider;
        this.timestampTrackerProvider = Memoizer.memoize(new TimestampTrackerFactory(playbackEngine3, scopeHolder));
        Provider errorReporter = parentComponent.errorReporterProvider;
        Provider playbackEngine4 = parentComponent.playbackEngineProvider;
        Provider sourceProviderImpl4 = this.sourceProviderImplProvider;
        // Links the parent's error reporter binding with the engine and the local source provider.
        this.sourceErrorHandlerProvider = Memoizer.memoize(new SourceErrorHandlerFactory(errorReporter, playbackEngine4, sourceProviderImpl4));
        Provider streamController3 = this.streamControllerProvider;
        // Built only from the stream controller binding.
        this.lowLatencyTimeApiProvider = Memoizer.memoize(new LowLatencyTimeApiFactory(streamController3));
        // Uses all three of the parent's VR bindings plus the local source provider.
        Provider vrGLSurfaceViewProviderLocal = this.vrGLSurfaceViewProvider = Memoizer.memoize(VrGLSurfaceViewFactory.create(parentComponent.mainThreadEventEmitterProvider, this.sourceProviderImplProvider, parentComponent.vrOrientationControllerProvider, parentComponent.vrStereoControllerProvider, parentComponent.vrRendererHolderProvider));
        // Takes nineteen inputs, including nearly every binding built since the session, so it has
        // to follow all of them.
        this.playbackComponentProvider = Memoizer.memoize(PlaybackComponentFactory.create(this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, parentComponent.playerEnvironmentProvider, this.streamControllerProvider, this.sourcePlaybackProvider, this.controllerStoreProvider, this.playbackServiceProvider, this.cueTrackControllerProvider, this.videoTrackSelectorProvider, this.trackSelectorProvider, this.playlistSourceProvider, this.playlistRegistry, this.timestampTrackerProvider, this.sourceErrorHandlerProvider, this.lowLatencyTimeApiProvider, vrGLSurfaceViewProviderLocal, parentComponent.vrStereoControllerProvider, parentComponent.bitmovinTrackSelectorProvider, parentComponent.playbackEngineProvider));
        this.schedulerProvider = Memoizer.memoize(new SchedulerProvider(schedulerSourceHolder));
        // Despite the field name, this holds the PlaylistTransitionTrackerFactory binding, built
        // from the state holder, engine, emitter and local source provider.
        this.sourceFilterProvider = Memoizer.memoize(new PlaylistTransitionTrackerFactory(this.stateHolderProvider, parentComponent.playbackEngineProvider, parentComponent.mainThreadEventEmitterProvider, this.sourceProviderImplProvider));
        this.playbackStateObserverProvider = Memoizer.memoize(new PlaybackStateObserverFactory(this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, parentComponent.playbackEngineProvider));
        this.trackSourceFactory = new PlaceholderFactory(sourceConfigHolder);
        // This sourceConfigHolder wrapper stays local because only ControllerFactory takes it.
        PlaceholderFactory2 controllerSourceConfigFactory = new PlaceholderFactory2(sourceConfigHolder);
        Provider controllerProviderLocal = this.controllerProvider = Memoizer.memoize(new ControllerFactory(parentComponent.settingsHolderProvider, this.stateHolderProvider, this.sourcePlaybackProvider, controllerSourceConfigFactory));
        // Needs trackSourceFactory and the controller binding, so it comes after both.
        this.playbackModeControllerProvider = Memoizer.memoize(PlaybackModeControllerFactory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, this.playbackServiceProvider, this.trackSourceFactory, controllerProviderLocal));
        // Reads this.controllerProvider, which is assigned just above.
        this.timelineSyncProvider = Memoizer.memoize(TimelineSyncFactory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, this.sourceProviderImplProvider, parentComponent.playbackEngineProvider, this.controllerProvider));
        PlaceholderFactory3 mediaSourceFactoryLocal = this.mediaSourceFactory = new PlaceholderFactory3(sourceConfigHolder);
        // Assigned to trackLoaderProvider although built by SourceSeekHandlerFactory. Among its
        // inputs are the playlist and player-components bindings and two sourceConfigHolder
        // wrappers.
        this.trackLoaderProvider = Memoizer.memoize(SourceSeekHandlerFactory.create(this.stateHolderProvider, this.playlistProvider, this.sourceProviderImplProvider, parentComponent.mainThreadEventEmitterProvider, this.playerComponentsProvider, mediaSourceFactoryLocal, this.playbackServiceProvider, this.trackSourceFactory));
        // Layers the local source provider over the parent's storeBufferApiProvider.
        this.sourceBufferApiProvider = Memoizer.memoize(new SourceBufferApiFactory(this.sourceProviderImplProvider, parentComponent.storeBufferApiProvider));
        // Takes the parent's clockHolderProvider, the LoadControlProvider binding.
        this.loadControlManagerProvider = Memoizer.memoize(new LoadControlManagerFactory(parentComponent.settingsHolderProvider, this.stateHolderProvider, parentComponent.clockHolderProvider));
        this.hlsSourceHandlerProvider = Memoizer.memoize(HlsSourceHandlerFactory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, mainThreadEventEmitterProvider, this.sourceProviderImplProvider, parentComponent.playbackEngineProvider));
        Provider stateHolder5 = this.stateHolderProvider;
        Provider sourceProviderImpl5 = this.sourceProviderImplProvider;
        Provider playbackEngine6 = parentComponent.playbackEngineProvider;
        // Assigned to sourceEventProvider, built by PlayerAnalyticsBinding_Factory.
        this.sourceEventProvider = Memoizer.memoize(new PlayerAnalyticsBinding_Factory(stateHolder5, sourceProviderImpl5, playbackEngine6));
        // Assigned to sourceStateProvider, built by VideoQualityTracker_Factory.
        this.sourceStateProvider = Memoizer.memoize(VideoQualityTracker_Factory.create(parentComponent.settingsHolderProvider, this.stateHolderProvider, this.sourceProviderImplProvider, mainThreadEventEmitterProvider, parentComponent.playbackEngineProvider));
        Provider stateHolder8 = this.stateHolderProvider;
        // Depends on the cue track controller binding built earlier.
        this.subtitleTrackSyncProvider = Memoizer.memoize(new SubtitleTrackSyncFactory(stateHolder8, parentComponent.settingsHolderProvider, this.cueTrackControllerProvider));
        // Needs the playback source, store observer and session bindings, so all three must be
        // assigned first.
        Provider localStartOffsetServiceProviderLocal = this.localStartOffsetServiceProvider = Memoizer.memoize(LocalStartOffsetServiceFactory.create(this.stateHolderProvider, this.sourceProviderImplProvider, parentComponent.settingsHolderProvider, this.playbackSourceProvider, this.storeObserverProvider, this.sessionProvider));
        // These four wrappers over sourceConfigHolder are consumed only by the PlayerFactory
        // binding below.
        PlaceholderFactory4 sourceOptionsFactory = new PlaceholderFactory4(sourceConfigHolder);
        PlaceholderFactory5 sourceTweaksFactory = new PlaceholderFactory5(sourceConfigHolder);
        PlaceholderFactory6 sourceMetadataFactory = new PlaceholderFactory6(sourceConfigHolder);
        PlaceholderFactory7 sourceLabelFactory = new PlaceholderFactory7(sourceConfigHolder);
        // Final node, taking twenty-seven inputs, among them the parent's
        // sourceEventFactoryProvider; every input is assigned above, and a field read before
        // assignment would be null here.
        this.playerProvider = Memoizer.memoize(PlayerFactory.create(this.config, this.stateHolderProvider, parentComponent.mainThreadEventEmitterProvider, this.playlistProvider, this.sourceProviderImplProvider, this.playerComponentsProvider, this.playbackComponentProvider, this.schedulerProvider, this.sourceFilterProvider, this.playbackStateObserverProvider, this.playbackModeControllerProvider, this.timelineSyncProvider, this.trackLoaderProvider, this.sourceBufferApiProvider, this.loadControlManagerProvider, this.hlsSourceHandlerProvider, this.sourceEventProvider, this.sourceStateProvider, this.subtitleTrackSyncProvider, this.controllerProvider, localStartOffsetServiceProviderLocal, parentComponent.sourceEventFactoryProvider, this.mediaSourceFactory, sourceOptionsFactory, sourceTweaksFactory, sourceMetadataFactory, sourceLabelFactory));
        this.playbackQueueFactory = new PlaceholderFactory8(sourceConfigHolder);
        this.appHolderProvider = Memoizer.memoize(new AttributesParserFactory());
        // The ThumbnailProviderFactory binding is the only input of the thumbnail factory holder.
        Provider sourceHolderProviderLocal = this.sourceHolderProvider = Memoizer.memoize(new ThumbnailProviderFactory());
        this.thumbnailFactoryHolderProvider = Memoizer.memoize(new ThumbnailFactoryHolderFactory(sourceHolderProviderLocal));
        Provider eventHolder = parentComponent.eventHolderProvider;
        q21 contextRef = parentComponent.context;
        Provider playerEnvironment = parentComponent.playerEnvironmentProvider;
        Provider mainThreadEmitter2 = parentComponent.mainThreadEventEmitterProvider;
        // Takes the parent's DrmSessionManagerCacheFactory binding, context, environment and
        // emitter.
        this.drmSessionManagerProvider = Memoizer.memoize(new DrmSessionManagerProviderFactory(eventHolder, contextRef, playerEnvironment, mainThreadEmitter2));
    }

    @Override
    public SourceRegistry getPlaylistManager() {
        // The cast relies on PlaylistFactory producing an object that implements SourceRegistry.
        // Otherwise a ClassCastException is thrown here.
        return (SourceRegistry) playlistProvider.get();
    }

    /**
     * The cast throws ClassCastException unless the PlayerFactory binding yields a PlaybackApi.
     */
    @Override
    public PlaybackApi getSessionController() {
        return (PlaybackApi) playerProvider.get();
    }

    /**
     * Each call creates a new factory bound to the same parent and this playlist component.
     */
    @Override
    public ItemComponents.ItemFactory createSubcomponentFactory() {
        return new SourceComponentFactory(parent, self);
    }
}
