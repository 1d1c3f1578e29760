/*
 * Builds the playlist-level graph on top of a PlayerComponent3. The constructor stores the parent,
 * then initialize assigns this component's providers, combining its own fields with the parent's
 * public fields such as parent.looperProvider and parent.playbackEngineProvider.
 * stateHolderProvider and sourceProviderImplProvider are built early and passed to many later
 * factories, so the playlist-level objects share them. getPlaylistManager and getSessionController
 * cast the values of playlistProvider and playbackApiProvider. createSubcomponentFactory passes
 * both the parent and this component on, so per-item components can reach both levels.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.cast.CastLoaderFactory;
import com.bitmovin.player.core.di2.PlaybackServiceFactory;
import com.bitmovin.player.core.playback3.ControllerStoreFactory;
import com.bitmovin.player.core.source.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.source.PlaybackModeControllerFactory;
import com.bitmovin.player.core.source.PlaybackSourceFactory;
import com.bitmovin.player.core.source.PlayerComponentsFactory;
import com.bitmovin.player.core.source.SourceRegistry;
import com.google.android.gms.internal.ads.q21;

import inject.DoubleCheck;

import javax.inject.Provider;

public final class PlaylistComponent3 implements PlaylistComponent {
  /**
   * Alias for this, passed to PlaylistSubcomponentFactory so that item components receive this
   * playlist component.
   */
  public final PlaylistComponent3 self = this;
  /**
   * initialize dereferences this for many inputs, so it must be a constructed PlayerComponent3.
   * Its constructor assigns all of its fields before returning.
   */
  public final PlayerComponent3 parent;

  /**
   * Wrapped once here and passed directly to PlayerStateStoreFactory, PlaylistFactory and
   * source.PlayerFactory.
   */
  public q21 playlistConfig;
  /**
   * As in the parent, each Provider field is null until initialize assigns it, and a field name
   * may not match its factory. For example, this field is filled by PlayerStateStoreFactory.
   */
  public Provider playlistConfigProvider;
  public Provider stateHolderProvider;
  public Provider playlistProvider;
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
  public Provider audioTrackSelectorProvider;
  public Provider adEventForwarderProvider;
  public Provider adFactoryProvider;
  public Provider playerConfigHolderProvider;
  public Provider imaAdBreakRelayRegistryProvider;
  public Provider imaAdBreakMonitorProvider;
  public Provider noOpAdSupplierProvider;
  public Provider adsModuleProvider;
  public Provider adPlayerProvider;
  public Provider adModuleProvider;
  public Provider adStoreObserverProvider;
  public Provider timestampTrackerProvider;
  public Provider sourceErrorHandlerProvider;
  public Provider lowLatencyTimeApiProvider;
  public Provider vrGLSurfaceViewProvider;
  public Provider playbackComponentProvider;
  public Provider sessionStoreProvider;
  public Provider sessionEventProvider;
  public Provider playbackStateObserverProvider;
  public Provider castMediaLoaderProvider;
  public Provider castControllerProvider;
  public Provider castLoaderProvider;
  public Provider remoteControllerProvider;
  public Provider castSessionProvider;
  public Provider castControllerProvider2;
  public Provider castManagerProvider;
  public Provider castPlaybackApiProvider;
  public Provider latencyTrackerProvider;
  public Provider sourceEventForwarderProvider;
  public Provider storeBoundProvider;
  public Provider controllerProvider;
  public Provider playbackModeControllerProvider;
  public Provider timelineSyncProvider;
  public Provider sourceTimelineProvider;
  public Provider sourceBufferApiProvider;
  public Provider loadControlManagerProvider;
  public Provider hlsSourceHandlerProvider;
  /**
   * Shares its name with parent.manifestSourceProvider but is a separate provider, built from
   * PlayerAnalyticsBinding_Factory.
   */
  public Provider manifestSourceProvider;
  public Provider mediaSourceProvider;
  public Provider subtitleTrackSyncProvider;
  public Provider localStartOffsetProvider;
  public Provider castVideoQualityTrackerProvider;
  public Provider subtitleTrackSelectorProvider;
  /**
   * Separate from parent.castStateProvider. The unqualified name in initialize means this field,
   * from CastStateFactory, while source.PlayerFactory is given parent.castStateProvider
   * explicitly. Keep the qualifier when editing those calls.
   */
  public Provider castStateProvider;
  /**
   * Separate from parent.sourceStoreProvider. The unqualified name in initialize means this field,
   * from cast.SourceStoreFactory, while the state and track-selection factories take
   * parent.sourceStoreProvider.
   */
  public Provider sourceStoreProvider;
  public Provider vrGlobalsProvider;
  public Provider sourceBundleProvider;
  public Provider castPlaybackProvider;
  public Provider subtitleRendererProvider;
  public Provider sourceEventObserverProvider;
  public Provider playbackApiProvider;
  public Provider executorHolderProvider;
  public Provider sourceHolderProvider;
  public Provider thumbnailFactoryHolderProvider;
  public Provider drmSessionManagerProvider;

  /**
   * parent is assigned before initialize runs. Otherwise the first parent.* read in initialize
   * would throw NullPointerException.
   */
  public PlaylistComponent3(
      PlayerComponent3 playerComponent,
      PlaylistConfig playlistConfigParam) {
    this.parent = playerComponent;
    initialize(playlistConfigParam);
  }

  /**
   * Each call returns a new factory that carries both the player-level parent and this playlist
   * component.
   */
  @Override
  public final ItemComponents.ItemFactory createSubcomponentFactory() {
    return new PlaylistSubcomponentFactory(parent, self);
  }

  /**
   * As in the parent, the order of assignments is a dependency order. Each local field must be
   * assigned before any factory takes it, while parent fields are already set when this runs. A
   * moved line passes null into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PlaylistConfig playlistConfigParam) {
    this.playlistConfig = q21.a(playlistConfigParam);
    // Combines the parent's PlayerConfig with this playlistConfig. stateHolderProvider on the next
    // line takes it, so it must come first.
    this.playlistConfigProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.PlayerStateStoreFactory(parent.playerConfig, playlistConfig));
    // Takes the parent's sourceStoreProvider and the local config provider. It is passed to many
    // factories below, so it must be among the first assignments.
    this.stateHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.state.StateHolderFactory(parent.sourceStoreProvider, playlistConfigProvider));
    this.playlistProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.PlaylistFactory(parent.mainThreadEventEmitterProvider, stateHolderProvider, playlistConfig));
    // Takes both stateHolderProvider and playlistProvider. Together with stateHolderProvider it is
    // one of the two most shared local inputs.
    this.sourceProviderImplProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.SourceProviderImplFactory(stateHolderProvider, playlistProvider));
    this.trackSelectionDependencyProvider = DoubleCheck.provide(new com.bitmovin.player.core.trackselection.BitmovinTrackSelectionDependencyProvider(parent.sourceStoreProvider, sourceProviderImplProvider));
    // Mixes four parent values with two local providers. trackSelectionDependencyProvider is built
    // on the line above from parent.sourceStoreProvider and sourceProviderImplProvider.
    this.playerComponentsProvider = DoubleCheck.provide(PlayerComponentsFactory.create(parent.mainThreadEventEmitterProvider, parent.appContext, parent.playerConfig, sourceProviderImplProvider, parent.bitmovinTrackSelectorProvider, trackSelectionDependencyProvider, parent.playbackEngineProvider));
    this.sourceProviderHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.buffer.SourceProviderHolderFactory(sourceProviderImplProvider));
    // sessionProvider must precede streamControllerProvider, whose factory takes it as its last
    // argument.
    this.sessionProvider = DoubleCheck.provide(com.bitmovin.player.core.playback3.SessionFactory.create(stateHolderProvider, parent.playbackEngineProvider, parent.clockHolderProvider, parent.looperProvider, parent.playerConfig));
    this.streamControllerProvider = DoubleCheck.provide(com.bitmovin.player.core.playback3.StreamControllerFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider, sourceProviderHolderProvider, parent.playbackEngineProvider, parent.clockHolderProvider, sessionProvider));
    this.sourcePlaybackProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback3.SourcePlaybackFactory(stateHolderProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
    this.controllerStoreProvider = DoubleCheck.provide(new ControllerStoreFactory(parent.looperProvider, stateHolderProvider, parent.playerConfig, parent.mainThreadEventEmitterProvider));
    // Takes streamControllerProvider, so it must follow StreamControllerFactory. It is itself
    // needed by SessionServicesFactory and LocalStartOffsetServiceFactory.
    this.playbackSourceProvider = DoubleCheck.provide(new PlaybackSourceFactory(stateHolderProvider, sourceProviderImplProvider, streamControllerProvider));
    this.storeObserverProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback3.StoreObserverFactory(stateHolderProvider));
    // Takes playbackSourceProvider and storeObserverProvider from the lines just above, in
    // addition to parent and state inputs.
    this.sessionServicesProvider = DoubleCheck.provide(com.bitmovin.player.core.source.SessionServicesFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider, parent.playbackEngineProvider, sourceProviderImplProvider, playbackSourceProvider, storeObserverProvider));
    // Combines session services with the stream controller. playbackServiceProvider then feeds the
    // ad, playback-component, playback-mode, seek-handler and cast-playback factories below.
    this.playbackServiceProvider = DoubleCheck.provide(new PlaybackServiceFactory(sessionServicesProvider, streamControllerProvider));
    this.cueTrackControllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.subtitle.CueTrackControllerFactory(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
    this.videoTrackSelectorProvider = DoubleCheck.provide(com.bitmovin.player.core.media.quality.VideoTrackSelectorFactory.create(parent.mainThreadEventEmitterProvider, parent.contextServiceProvider, sourceProviderImplProvider, parent.environmentImplProvider, parent.playbackEngineProvider, parent.bitmovinTrackSelectorProvider, parent.networkHolderProvider, parent.manifestDataProvider));
    this.audioTrackSelectorProvider = DoubleCheck.provide(com.bitmovin.player.core.audio.AudioTrackSelectorFactory.create(parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.environmentImplProvider, parent.playbackEngineProvider, parent.bitmovinTrackSelectorProvider, parent.networkHolderProvider, parent.manifestDataProvider));
    this.adEventForwarderProvider = DoubleCheck.provide(new com.bitmovin.player.core.ads.AdEventForwarderFactory(parent.mainThreadEventEmitterProvider));
    // Takes playbackServiceProvider, so it must follow PlaybackServiceFactory. It feeds
    // AdPlayerFactory below.
    this.adFactoryProvider = DoubleCheck.provide(com.bitmovin.player.core.ads2.AdFactoryImplProvider.create(parent.mainThreadEventEmitterProvider, streamControllerProvider, stateHolderProvider, parent.looperProvider, playbackServiceProvider, parent.manifestDataProvider));
    this.playerConfigHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.InternalAdConfigFactory(parent.playerConfig));
    // The relay registry feeds both ImaAdBreakMonitorFactory and AdsModuleFactory, so it must be
    // built before either of them.
    this.imaAdBreakRelayRegistryProvider = DoubleCheck.provide(new com.bitmovin.player.core.ima.ImaAdBreakRelayRegistryFactory(parent.looperProvider));
    this.imaAdBreakMonitorProvider = DoubleCheck.provide(new com.bitmovin.player.core.ima.ImaAdBreakMonitorFactory(parent.looperProvider, parent.mainThreadEventEmitterProvider, imaAdBreakRelayRegistryProvider));
    this.noOpAdSupplierProvider = DoubleCheck.provide(new com.bitmovin.player.core.ima.AdsLoaderStoreFactory());
    // AdsModuleFactory takes the IMA registry, monitor and no-op supplier assigned just above,
    // plus parent.playbackSessionFactoryProvider and parent.schedulerHolderProvider.
    this.adsModuleProvider = DoubleCheck.provide(com.bitmovin.player.core.ima.AdsModuleFactory.create(parent.schedulerHolderProvider, parent.looperProvider, parent.appContext, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playerConfig, playerConfigHolderProvider, streamControllerProvider, playbackServiceProvider, parent.playbackSessionFactoryProvider, imaAdBreakRelayRegistryProvider, imaAdBreakMonitorProvider, noOpAdSupplierProvider));
    // These three lines form a chain: adPlayerProvider needs adFactoryProvider and
    // adsModuleProvider, adModuleProvider needs adPlayerProvider, and adStoreObserverProvider
    // needs adModuleProvider. Keep their relative order.
    this.adPlayerProvider = DoubleCheck.provide(new com.bitmovin.player.core.ads.AdPlayerFactory(parent.mainThreadEventEmitterProvider, adFactoryProvider, adsModuleProvider));
    this.adModuleProvider = DoubleCheck.provide(com.bitmovin.player.core.ads.AdModuleFactory.create(parent.looperProvider, parent.appContext, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playerConfig, streamControllerProvider, adEventForwarderProvider, parent.playbackSessionFactoryProvider, adPlayerProvider));
    this.adStoreObserverProvider = DoubleCheck.provide(new com.bitmovin.player.core.ads.AdStoreObserverFactory(parent.looperProvider, stateHolderProvider, adModuleProvider));
    this.timestampTrackerProvider = DoubleCheck.provide(new com.bitmovin.player.core.media.quality.TimestampTrackerFactory(parent.playbackEngineProvider, parent.clockHolderProvider));
    this.sourceErrorHandlerProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.SourceErrorHandlerFactory(parent.playerErrorReporterProvider, parent.playbackEngineProvider, sourceProviderImplProvider));
    this.lowLatencyTimeApiProvider = DoubleCheck.provide(new com.bitmovin.player.core.lowlatency.LowLatencyTimeApiFactory(streamControllerProvider));
    this.vrGLSurfaceViewProvider = DoubleCheck.provide(com.bitmovin.player.core.vr.VrGLSurfaceViewFactory.create(parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.vrOrientationControllerProvider, parent.vrStereoControllerProvider, parent.vrRendererHolderProvider));
    // Gathers the stream, playback, track-selection, ad, error, low-latency and VR providers built
    // above. All of its arguments are assigned before this line, and its result is later passed to
    // CastPlaybackFactory and source.PlayerFactory.
    this.playbackComponentProvider = DoubleCheck.provide(com.bitmovin.player.core.source.PlaybackComponentFactory.create(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider, streamControllerProvider, sourcePlaybackProvider, controllerStoreProvider, playbackServiceProvider, cueTrackControllerProvider, videoTrackSelectorProvider, audioTrackSelectorProvider, adModuleProvider, adStoreObserverProvider, timestampTrackerProvider, sourceErrorHandlerProvider, lowLatencyTimeApiProvider, vrGLSurfaceViewProvider, parent.vrStereoControllerProvider, parent.bitmovinTrackSelectorProvider, parent.playbackEngineProvider));
    // Takes parent.licenseKey directly, alongside parent.manifestLoaderProvider and
    // parent.httpRequestExecutorProvider. Those are three of the parent fields assigned after
    // PlayerFactory in PlayerComponent3.
    this.sessionStoreProvider = DoubleCheck.provide(com.bitmovin.player.core.impression.SessionStoreFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.licenseKey, parent.environmentImplProvider, parent.manifestLoaderProvider, parent.httpRequestExecutorProvider, parent.clockHolderProvider));
    this.sessionEventProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback4.PlaylistTransitionTrackerFactory(stateHolderProvider, parent.playbackEngineProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider));
    this.playbackStateObserverProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.PlaybackStateObserverFactory(stateHolderProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
    // Start of the cast chain: castMediaLoaderProvider and castControllerProvider feed
    // CastLoaderFactory on the line after them.
    this.castMediaLoaderProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastMediaLoaderFactory(parent.schedulerHolderProvider, parent.looperProvider, parent.mainThreadEventEmitterProvider));
    this.castControllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastControllerFactory(parent.sourceProviderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider));
    this.castLoaderProvider = DoubleCheck.provide(new CastLoaderFactory(parent.playerConfig, parent.schedulerHolderProvider, sourceProviderImplProvider, parent.sourceProviderProvider, castMediaLoaderProvider, castControllerProvider));
    // Takes sessionEventProvider, so it must follow PlaylistTransitionTrackerFactory.
    this.remoteControllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.RemoteControllerFactory(parent.mainThreadEventEmitterProvider, sessionEventProvider));
    // Combines castControllerProvider with remoteControllerProvider. castControllerProvider2,
    // built next, takes this session provider.
    this.castSessionProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastSessionFactory(castControllerProvider, remoteControllerProvider));
    this.castControllerProvider2 = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastControllerFactory2(parent.sourceProviderProvider, castSessionProvider, parent.castEventEmitterProvider, parent.mainThreadEventEmitterProvider, parent.manifestDataProvider));
    // Takes both controller providers. castManagerProvider is then an input to many factories
    // below, including the latency, quality, subtitle, cast-state and bundle ones.
    this.castManagerProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastManagerFactory(parent.sourceProviderProvider, parent.manifestDataProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, castControllerProvider2, castControllerProvider));
    this.castPlaybackApiProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.CastPlayerFactory(stateHolderProvider, sourceProviderImplProvider, castLoaderProvider, parent.sourceProviderProvider, castManagerProvider, parent.manifestDataProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider));
    this.latencyTrackerProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback3.LatencyTrackerFactory(castManagerProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider));
    // Built from di2.CastPlayerFactory, while castPlaybackApiProvider comes from
    // source.CastPlayerFactory. These are two classes with the same simple name, so keep the
    // package-qualified names.
    this.sourceEventForwarderProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.CastPlayerFactory(castPlaybackApiProvider, latencyTrackerProvider));
    // storeBoundProvider feeds ControllerFactory, which in turn feeds both
    // PlaybackModeControllerFactory and TimelineSyncFactory, so these lines keep this order.
    this.storeBoundProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback3.StoreBoundFactory(castManagerProvider));
    this.controllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback3.ControllerFactory(parent.looperProvider, stateHolderProvider, sourcePlaybackProvider, storeBoundProvider));
    this.playbackModeControllerProvider = DoubleCheck.provide(PlaybackModeControllerFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, playbackServiceProvider, sourceEventForwarderProvider, controllerProvider));
    this.timelineSyncProvider = DoubleCheck.provide(com.bitmovin.player.core.playback3.TimelineSyncFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.playbackEngineProvider, controllerProvider));
    // SourceSeekHandlerFactory takes playerComponentsProvider, castLoaderProvider,
    // playbackServiceProvider and sourceEventForwarderProvider, so it must come after all four of
    // them.
    this.sourceTimelineProvider = DoubleCheck.provide(com.bitmovin.player.core.playback4.SourceSeekHandlerFactory.create(stateHolderProvider, playlistProvider, sourceProviderImplProvider, parent.mainThreadEventEmitterProvider, playerComponentsProvider, castLoaderProvider, playbackServiceProvider, sourceEventForwarderProvider));
    // Pairs the local sourceProviderImplProvider with the parent's storeBufferApiProvider.
    this.sourceBufferApiProvider = DoubleCheck.provide(new com.bitmovin.player.core.buffer.SourceBufferApiFactory(sourceProviderImplProvider, parent.storeBufferApiProvider));
    this.loadControlManagerProvider = DoubleCheck.provide(new com.bitmovin.player.core.buffer.LoadControlManagerFactory(parent.looperProvider, stateHolderProvider, parent.contextHolderProvider));
    this.hlsSourceHandlerProvider = DoubleCheck.provide(com.bitmovin.player.core.sync.HlsSourceHandlerFactory.create(parent.looperProvider, stateHolderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
    this.manifestSourceProvider = DoubleCheck.provide(new com.bitmovin.player.core.source2.PlayerAnalyticsBinding_Factory(stateHolderProvider, sourceProviderImplProvider, parent.playbackEngineProvider));
    this.mediaSourceProvider = DoubleCheck.provide(com.bitmovin.player.core.source3.VideoQualityTracker_Factory.create(parent.looperProvider, stateHolderProvider, sourceProviderImplProvider, parent.mainThreadEventEmitterProvider, parent.playbackEngineProvider));
    this.subtitleTrackSyncProvider = DoubleCheck.provide(new com.bitmovin.player.core.subtitle.SubtitleTrackSyncFactory(stateHolderProvider, parent.looperProvider, cueTrackControllerProvider));
    // Reuses playbackSourceProvider, storeObserverProvider and sessionProvider from early in
    // initialize. It reads nothing from the cast chain.
    this.localStartOffsetProvider = DoubleCheck.provide(LocalStartOffsetServiceFactory.create(stateHolderProvider, sourceProviderImplProvider, parent.looperProvider, playbackSourceProvider, storeObserverProvider, sessionProvider));
    this.castVideoQualityTrackerProvider = DoubleCheck.provide(new com.bitmovin.player.core.media.quality.CastVideoQualityTrackerFactory(castManagerProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider));
    this.subtitleTrackSelectorProvider = DoubleCheck.provide(new com.bitmovin.player.core.audio.SubtitleTrackSelectorFactory(castManagerProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider));
    // These two lines fill the local castStateProvider and sourceStoreProvider, which
    // SourceBundleFactory reads without a qualifier.
    this.castStateProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastStateFactory(stateHolderProvider, castManagerProvider));
    this.sourceStoreProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.SourceStoreFactory(stateHolderProvider, castManagerProvider));
    // Passes a shared INSTANCE object to DoubleCheck.provide instead of constructing a new
    // factory.
    this.vrGlobalsProvider = DoubleCheck.provide(globals.VrGlobals_Factory.INSTANCE);
    // The unqualified castStateProvider and sourceStoreProvider here are this component's fields
    // from the two lines above, not the parent's.
    this.sourceBundleProvider = DoubleCheck.provide(com.bitmovin.player.core.source.SourceBundleFactory.create(stateHolderProvider, parent.sourceProviderProvider, castManagerProvider, parent.mainThreadEventEmitterProvider, parent.environmentImplProvider, latencyTrackerProvider, storeBoundProvider, sourceEventForwarderProvider, castVideoQualityTrackerProvider, subtitleTrackSelectorProvider, castStateProvider, sourceStoreProvider, lowLatencyTimeApiProvider, vrGlobalsProvider, remoteControllerProvider, castControllerProvider, castControllerProvider2));
    // Takes sourceTimelineProvider, playbackComponentProvider and sourceBundleProvider, so it must
    // follow all three.
    this.castPlaybackProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastPlaybackFactory(stateHolderProvider, parent.mainThreadEventEmitterProvider, sourceProviderImplProvider, sourceTimelineProvider, playbackServiceProvider, playbackComponentProvider, castLoaderProvider, sourceBundleProvider, parent.castEventEmitterProvider));
    this.subtitleRendererProvider = DoubleCheck.provide(new com.bitmovin.player.core.subtitle.SubtitleRendererFactory(parent.looperProvider, stateHolderProvider, castManagerProvider));
    this.sourceEventObserverProvider = DoubleCheck.provide(new com.bitmovin.player.core.audiotracks.SourceEventObserverFactory(parent.looperProvider, stateHolderProvider, castManagerProvider));
    // Takes this.playlistConfig and this.playlistProvider together with parent.castStateProvider,
    // not the local castStateProvider. It also takes castPlaybackProvider and the subtitle and
    // audio observers just above. getSessionController returns its value.
    this.playbackApiProvider = DoubleCheck.provide(com.bitmovin.player.core.source.PlayerFactory.create(this.playlistConfig, stateHolderProvider, parent.mainThreadEventEmitterProvider, this.playlistProvider, sourceProviderImplProvider, playerComponentsProvider, playbackComponentProvider, sessionStoreProvider, sessionEventProvider, playbackStateObserverProvider, playbackModeControllerProvider, timelineSyncProvider, sourceTimelineProvider, sourceBufferApiProvider, loadControlManagerProvider, hlsSourceHandlerProvider, manifestSourceProvider, mediaSourceProvider, subtitleTrackSyncProvider, controllerProvider, localStartOffsetProvider, parent.castStateProvider, castLoaderProvider, sourceBundleProvider, castPlaybackProvider, subtitleRendererProvider, sourceEventObserverProvider));
    // These four providers are not arguments of source.PlayerFactory, so they come after it.
    // thumbnailFactoryHolderProvider needs sourceHolderProvider, and drmSessionManagerProvider
    // reads parent.settingsHolderProvider.
    this.executorHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.util.AttributesParserFactory());
    this.sourceHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.thumbnail.ThumbnailProviderFactory());
    this.thumbnailFactoryHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.thumbnail2.ThumbnailFactoryHolderFactory(sourceHolderProvider));
    this.drmSessionManagerProvider = DoubleCheck.provide(new com.bitmovin.player.core.drm2.DrmSessionManagerProviderFactory(parent.settingsHolderProvider, parent.appContext, parent.environmentImplProvider, parent.mainThreadEventEmitterProvider));
  }

  /**
   * Casts the playlistProvider value to SourceRegistry. This throws ClassCastException if
   * PlaylistFactory produces another type.
   */
  @Override
  public final SourceRegistry getPlaylistManager() {
    return (SourceRegistry) playlistProvider.get();
  }

  /**
   * Casts the playbackApiProvider value to PlaybackApi. This throws ClassCastException if
   * source.PlayerFactory produces another type.
   */
  @Override
  public final com.bitmovin.player.core.source.PlaybackApi getSessionController() {
    return (com.bitmovin.player.core.source.PlaybackApi) playbackApiProvider.get();
  }
}
