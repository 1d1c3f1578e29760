/*
 * Builds the player-level object graph. The constructor passes its six arguments to initialize.
 * initialize wraps the config, context and license key with q21.a, then fills each Provider field
 * with a factory passed through DoubleCheck.provide, and those factories take earlier fields as
 * inputs. The fields are public because PlaylistComponent3 reads them as parent.* and wires its
 * own factories to the same provider objects. getPlayer reads playbackEngineProvider2, whose
 * factory takes most of the providers built before it. createPlayerComponentFactory hands this
 * instance to a new PlaylistComponentFactory2.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.cast.CastRegistrationFactory;
import com.bitmovin.player.core.di2.ManifestParser;
import com.bitmovin.player.core.di2.PlaybackSessionFactory;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.source.LicenseKey;
import com.bitmovin.player.core.source.ScopedStoreObserverFactory;
import com.google.android.gms.internal.ads.q21;

import inject.DoubleCheck;

import javax.inject.Provider;

public final class PlayerComponent3 implements PlayerEngine {
  /**
   * Alias for this, handed to PlaylistComponentFactory2. It is set by a field initializer, so it
   * already holds the instance when the constructor body calls initialize.
   */
  public final PlayerComponent3 self = this;

  /**
   * Stored after q21.a. PlaylistComponent3 reads it directly as parent.playerConfig, and several
   * factories here take it without going through a Provider.
   */
  public q21 playerConfig;
  public q21 appContext;
  /**
   * Every Provider field stays null until initialize assigns it. Field names do not always match
   * the factory that fills them: this one comes from MainLooperFactory. Check initialize before
   * relying on what a name suggests.
   */
  public Provider manifestRequestProvider;
  public Provider manifestDataProvider;
  public Provider mainThreadEventEmitterProvider;
  public Provider threadHolderProvider;
  public Provider playerConfigSupplierProvider;
  public Provider sourceStoreProvider;
  public Provider environmentImplProvider;
  public Provider playerErrorReporterProvider;
  public Provider looperProvider;
  /**
   * Stored wrapped rather than as a Provider. ServiceFactory here and SessionStoreFactory in
   * PlaylistComponent3 (as parent.licenseKey) take it directly.
   */
  public q21 licenseKey;
  public Provider httpRequestExecutorProvider;
  public Provider serviceImplProvider;
  public Provider storeBufferApiProvider;
  public Provider networkHolderProvider;
  public Provider bitmovinTrackSelectorProvider;
  public Provider contextHolderProvider;
  public Provider analyticsHolderProvider;
  public Provider forwardingAnalyticsProvider;
  public Provider dataSourceHolderProvider;
  public Provider playbackEngineProvider;
  public Provider sharedInstancesProvider;
  public Provider serverClockProvider;
  public Provider scopedStoreObserverProvider;
  public Provider settingsHolderProvider;
  public Provider vrOrientationControllerProvider;
  public Provider playerStateHolderProvider;
  public Provider vrRendererHolderProvider;
  public Provider vrStereoControllerProvider;
  public Provider sourceMetadataProvider;
  public Provider lowLatencyEventApiProvider;
  public Provider playbackSessionFactoryProvider;
  public Provider schedulerHolderProvider;
  public Provider sourceProviderProvider;
  public Provider mutedStateSynchronizerProvider;
  public Provider castStateProvider;
  public Provider castEventEmitterProvider;
  public Provider castSessionListenerProvider;
  public Provider castPlaybackRegistrationFactoryProvider;
  /**
   * Separate from playbackEngineProvider. This one is built by playback.PlayerFactory and is the
   * value that getPlayer casts to Player.
   */
  public Provider playbackEngineProvider2;
  public Provider clockHolderProvider;
  public Provider contextServiceProvider;
  public Provider manifestLoaderProvider;
  public Provider manifestSourceProvider;
  public Provider clockSourceFactoryProvider;

  /**
   * All wiring happens in initialize, so every public field is assigned before the constructor
   * returns and before any child component built from this instance can read it.
   */
  public PlayerComponent3(final ManifestParser manifestParserParam,
      final PlaybackSessionFactory playbackSessionFactoryParam, final Context applicationContextParam,
      final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam,
      final ExoPlayerConfig exoPlayerConfigParam) {
    initialize(manifestParserParam, playbackSessionFactoryParam, applicationContextParam, playerConfigParam,
        licenseKeyParam, exoPlayerConfigParam);
  }

  /**
   * The order of assignments follows the dependencies. Each factory takes fields assigned above
   * it, and a field not yet assigned is still null, so moving a line above a field it reads passes
   * null into that factory. For example, manifestDataProvider takes manifestRequestProvider, which
   * takes appContext, so those lines must keep their order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ManifestParser manifestParserParam,
      final PlaybackSessionFactory playbackSessionFactoryParam, final Context applicationContextParam,
      final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam,
      final ExoPlayerConfig exoPlayerConfigParam) {
    // Wrapped before any factory is built, because many factories below take playerConfig or
    // appContext.
    this.playerConfig = q21.a(playerConfigParam);
    this.appContext = q21.a(applicationContextParam);
    // manifestParserParam is passed as a plain constructor argument here and to three more
    // factories below. It is never stored in a field, so later code reaches it only through these
    // providers.
    this.manifestRequestProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.MainLooperFactory(manifestParserParam, appContext));
    this.manifestDataProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.HandlerFactory(manifestParserParam, manifestRequestProvider));
    this.mainThreadEventEmitterProvider = DoubleCheck.provide(new com.bitmovin.player.core.events.MainThreadEventEmitterFactory(manifestDataProvider));
    this.threadHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.state.ActionsFactory());
    this.playerConfigSupplierProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.PlaybackControlStoreFactory(playerConfig));
    this.sourceStoreProvider = DoubleCheck.provide(new com.bitmovin.player.core.state.SourceStoreFactory(threadHolderProvider, playerConfigSupplierProvider));
    this.environmentImplProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.PlayerEnvironmentFactory(appContext, playerConfig));
    this.playerErrorReporterProvider = DoubleCheck.provide(new com.bitmovin.player.core.r.b_2(appContext, mainThreadEventEmitterProvider));
    this.looperProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.ScopeFactory());
    this.licenseKey = q21.a(licenseKeyParam);
    this.httpRequestExecutorProvider = DoubleCheck.provide(new com.bitmovin.player.core.source.HttpRequestExecutorFactory(looperProvider));
    // ServiceFactory.create takes six inputs, and all of them are assigned above. licenseKey and
    // httpRequestExecutorProvider are set just before it, which is why those two lines sit here.
    this.serviceImplProvider = DoubleCheck.provide(com.bitmovin.player.core.licensing.ServiceFactory.create(looperProvider, mainThreadEventEmitterProvider, licenseKey, environmentImplProvider, playerErrorReporterProvider, httpRequestExecutorProvider));
    this.storeBufferApiProvider = DoubleCheck.provide(new com.bitmovin.player.core.buffer.StoreBufferApiFactory(sourceStoreProvider));
    this.networkHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider());
    this.bitmovinTrackSelectorProvider = DoubleCheck.provide(new com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider(networkHolderProvider));
    this.contextHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.exoplayer.LoadControlProvider());
    this.analyticsHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory());
    this.forwardingAnalyticsProvider = DoubleCheck.provide(new com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory(analyticsHolderProvider));
    this.dataSourceHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider());
    // exoPlayerConfigParam is wrapped inline and not stored, so only PlaybackEngineProvider
    // receives it. The resulting playbackEngineProvider is a shared input for many factories here
    // and in PlaylistComponent3.
    this.playbackEngineProvider = DoubleCheck.provide(com.bitmovin.player.core.exoplayer.PlaybackEngineProvider.create(appContext, sourceStoreProvider, looperProvider, bitmovinTrackSelectorProvider, contextHolderProvider, forwardingAnalyticsProvider, dataSourceHolderProvider, q21.a(exoPlayerConfigParam)));
    this.sharedInstancesProvider = DoubleCheck.provide(new com.bitmovin.player.core.q.f_2());
    this.serverClockProvider = DoubleCheck.provide(new com.bitmovin.player.core.q.c(mainThreadEventEmitterProvider, environmentImplProvider, sharedInstancesProvider));
    this.scopedStoreObserverProvider = DoubleCheck.provide(new ScopedStoreObserverFactory(looperProvider, sourceStoreProvider, mainThreadEventEmitterProvider, playbackEngineProvider));
    this.settingsHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.drm2.DrmSessionManagerCacheFactory());
    this.vrOrientationControllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.vr2.VrOrientationControllerFactory(appContext, mainThreadEventEmitterProvider));
    // NullableFactory takes no inputs. vrRendererHolderProvider, and through it
    // vrStereoControllerProvider, depend on it, so it must come first.
    this.playerStateHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.NullableFactory());
    this.vrRendererHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.vr.VrRendererHolderFactory(playerStateHolderProvider));
    this.vrStereoControllerProvider = DoubleCheck.provide(new com.bitmovin.player.core.vr.VrStereoControllerFactory(mainThreadEventEmitterProvider, vrOrientationControllerProvider, vrRendererHolderProvider));
    this.sourceMetadataProvider = DoubleCheck.provide(new com.bitmovin.player.core.playback4.DefaultSeekHandlerFactory(mainThreadEventEmitterProvider));
    this.lowLatencyEventApiProvider = DoubleCheck.provide(new com.bitmovin.player.core.lowlatency.LowLatencyEventApiFactory(mainThreadEventEmitterProvider));
    this.playbackSessionFactoryProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.ViewGroupDelegatesFactory(playbackSessionFactoryParam));
    this.schedulerHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.util.EmptyContainerFactory());
    // Takes schedulerHolderProvider from the line above. The cast factories below and in
    // PlaylistComponent3 read this field as their source-provider input.
    this.sourceProviderProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.CastContextFactory(schedulerHolderProvider, appContext));
    this.mutedStateSynchronizerProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.MutedStateSynchronizerFactory(looperProvider, sourceStoreProvider, mainThreadEventEmitterProvider, sourceProviderProvider));
    this.castStateProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastStateProviderFactory(manifestDataProvider, mainThreadEventEmitterProvider));
    this.castEventEmitterProvider = DoubleCheck.provide(new com.bitmovin.player.core.events.CastEventEmitterFactory(manifestDataProvider));
    this.castSessionListenerProvider = DoubleCheck.provide(new com.bitmovin.player.core.cast.CastSessionListenerFactory(sourceStoreProvider, mainThreadEventEmitterProvider, castEventEmitterProvider));
    this.castPlaybackRegistrationFactoryProvider = DoubleCheck.provide(new CastRegistrationFactory(sourceProviderProvider, castSessionListenerProvider));
    // PlayerFactory.create takes the config plus most of the providers built above. Every one of
    // its arguments must be assigned before this line, or it would receive null.
    this.playbackEngineProvider2 = DoubleCheck.provide(com.bitmovin.player.core.playback.PlayerFactory.create(playerConfig, manifestDataProvider, mainThreadEventEmitterProvider, sourceStoreProvider, environmentImplProvider, playerErrorReporterProvider, serviceImplProvider, storeBufferApiProvider, playbackEngineProvider, serverClockProvider, scopedStoreObserverProvider, settingsHolderProvider, vrStereoControllerProvider, sourceMetadataProvider, lowLatencyEventApiProvider, playbackSessionFactoryProvider, mutedStateSynchronizerProvider, castStateProvider, castPlaybackRegistrationFactoryProvider));
    // These last providers are not arguments of PlayerFactory, so they can follow it.
    // PlaylistComponent3 reads clockHolderProvider, contextServiceProvider and
    // manifestLoaderProvider from here.
    this.clockHolderProvider = DoubleCheck.provide(new com.bitmovin.player.core.util.TimeSourceFactory());
    this.contextServiceProvider = DoubleCheck.provide(new com.bitmovin.player.core.util.ContextServiceFactory(appContext));
    this.manifestLoaderProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.SharedPreferencesFactory(manifestParserParam, appContext));
    this.manifestSourceProvider = DoubleCheck.provide(new com.bitmovin.player.core.di2.AssetManagerFactory(manifestParserParam, appContext));
    // Reuses serverClockProvider, so this line must stay after the serverClockProvider assignment.
    this.clockSourceFactoryProvider = DoubleCheck.provide(new com.bitmovin.player.core.dash.ClockSynchronizationClockSourceFactory(serverClockProvider));
  }

  /**
   * Each call returns a new PlaylistComponentFactory2, and all of them carry this same component
   * as their parent.
   */
  @Override
  public final PlaylistComponent.PlayerComponentFactory createPlayerComponentFactory() {
    return new PlaylistComponentFactory2(self);
  }

  /**
   * Casts whatever playbackEngineProvider2 supplies to Player. If PlayerFactory produced another
   * type, the cast throws ClassCastException.
   */
  @Override
  public final Player getPlayer() {
    return (Player) playbackEngineProvider2.get();
  }
}
