/*
 * The constructor wires every provider field from its arguments and from fields assigned earlier,
 * and creates nothing itself. getPlayer resolves the player provider, which pulls in its
 * dependencies on first use. createPlayerComponentFactory returns a factory of PlaylistComponent1
 * graphs that read this graph's public fields through their parent reference. Because those reads
 * happen while a playlist graph is wired, a playlist graph can only be made once this constructor
 * has finished.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.buffer.StoreBufferApiFactory;
import com.bitmovin.player.core.dash.ClockSynchronizationClockSourceFactory;
import com.bitmovin.player.core.di2.AssetManagerFactory;
import com.bitmovin.player.core.di2.HandlerFactory;
import com.bitmovin.player.core.di2.MainLooperFactory;
import com.bitmovin.player.core.di2.ManifestParser;
import com.bitmovin.player.core.di2.NullableFactory;
import com.bitmovin.player.core.di2.PlaybackControlStoreFactory;
import com.bitmovin.player.core.di2.PlaybackSessionFactory;
import com.bitmovin.player.core.di2.ScopeFactory;
import com.bitmovin.player.core.di2.SharedPreferencesFactory;
import com.bitmovin.player.core.di2.SourceProvider;
import com.bitmovin.player.core.di2.TrackSelector;
import com.bitmovin.player.core.di2.TrackSelectorFactory;
import com.bitmovin.player.core.di2.TrackSelectorFactory2;
import com.bitmovin.player.core.di2.ViewGroupDelegatesFactory;
import com.bitmovin.player.core.drm2.DrmSessionManagerCacheFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitterFactory;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.LoadControlProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngineProvider;
import com.bitmovin.player.core.licensing.ServiceFactory;
import com.bitmovin.player.core.lowlatency.LowLatencyEventApiFactory;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.playback.PlayerFactory;
import com.bitmovin.player.core.playback4.DefaultSeekHandlerFactory;
import com.bitmovin.player.core.source.HttpRequestExecutorFactory;
import com.bitmovin.player.core.source.LicenseKey;
import com.bitmovin.player.core.source.PlayerEnvironmentFactory;
import com.bitmovin.player.core.source.ScopedStoreObserverFactory;
import com.bitmovin.player.core.state.ActionsFactory;
import com.bitmovin.player.core.state.SourceStoreFactory;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelectorProvider;
import com.bitmovin.player.core.trackselection.BitrateOverrideFactoryProvider;
import com.bitmovin.player.core.util.ContextServiceFactory;
import com.bitmovin.player.core.util.EmptyContainerFactory;
import com.bitmovin.player.core.util.TimeSourceFactory;
import com.bitmovin.player.core.vr.VrRendererHolderFactory;
import com.bitmovin.player.core.vr.VrStereoControllerFactory;
import com.bitmovin.player.core.vr2.VrOrientationControllerFactory;
import com.google.android.gms.internal.ads.q21;

import inject.DoubleCheck;

import javax.inject.Provider;

/**
 * The player-scoped graph of a player that neither casts nor plays ads for another player: the
 * licence service is wired as in the cast graph, and the cast bindings come from the TrackSelector
 * module, which provides none. Every provider is built through DoubleCheck, so it yields one
 * instance per player; the playlist graphs below read these fields through their parent.
 */
public final class PlayerComponent implements PlayerEngine {
    /**
     * The same object as this; the playlist factory lambda passes it as the parent of each
     * playlist graph.
     */
    public final PlayerComponent self = this;

    /**
     * These three hold the constructor's config, context and licence key in the wrapped form the
     * factories take. The playlist graph reads all three through its parent.
     */
    public q21 playerConfig;
    public q21 appContext;
    public q21 licenseKey;
    /**
     * In this graph only mainHandlerProvider reads the looper provider.
     */
    public Provider mainLooperProvider;
    public Provider mainHandlerProvider;
    /**
     * Most providers here and in the playlist graphs take this emitter, so a player's events pass
     * through one instance.
     */
    public Provider mainThreadEventEmitterProvider;
    public Provider stateStoreProvider;
    public Provider playbackControlStoreProvider;
    public Provider sourceStoreProvider;
    public Provider environmentProvider;
    public Provider playerErrorReporterProvider;
    /**
     * One scope is shared by the HTTP executor, the licence service, the playback engine, the
     * store observer and the playlist graphs.
     */
    public Provider scopeProvider;
    public Provider httpRequestExecutorProvider;
    public Provider licenseServiceProvider;
    public Provider storeBufferApiProvider;
    public Provider trackSelectionFactoryProvider;
    public Provider bitmovinTrackSelectorProvider;
    public Provider loadControlProvider;
    public Provider readingPeriodTrackerProvider;
    public Provider forwardingAnalyticsProvider;
    public Provider bandwidthMeterProvider;
    /**
     * The most widely shared provider: the player, the store observer and nearly every
     * playlist-level factory take the same engine instance.
     */
    public Provider playbackEngineProvider;
    public Provider timerFactoryProvider;
    public Provider clockSynchronizationServiceProvider;
    public Provider scopedStoreObserverProvider;
    public Provider drmSessionManagerCacheProvider;
    public Provider vrOrientationControllerProvider;
    public Provider vrRendererProvider;
    public Provider vrRendererHolderProvider;
    public Provider vrApiProvider;
    public Provider defaultSeekHandlerProvider;
    public Provider lowLatencyEventApiProvider;
    public Provider viewGroupDelegatesProvider;
    /**
     * All three cast-named providers are built from the TrackSelector module:
     * mutedStateSynchronizerProvider through TrackSelectorFactory, and the next two through
     * TrackSelectorFactory2 and SourceProvider.
     */
    public Provider mutedStateSynchronizerProvider;
    public Provider castRemoteControlApiProvider;
    public Provider castSessionRegistrationProvider;
    public Provider playerProvider;
    public Provider timeSourceProvider;
    /**
     * Built by EmptyContainerFactory. In this graph and the playlist graph, only the playlist
     * graph's ads module reads it.
     */
    public Provider dependencyCreatorProvider;
    public Provider contextServiceProvider;
    public Provider sharedPreferencesProvider;
    public Provider assetManagerProvider;
    /**
     * Wraps clockSynchronizationServiceProvider, so it resolves to the same per-player
     * synchronization service.
     */
    public Provider clockSourceProvider;

    /**
     * manifestParser, playbackSessionFactory and trackSelector are passed to factories as their
     * first argument. config, context, licenceKeyParam and exoPlayerConfig are wrapped as bound
     * values. Nothing here checks any argument for null.
     */
    public PlayerComponent(ManifestParser manifestParser, PlaybackSessionFactory playbackSessionFactory,
            TrackSelector trackSelector, Context context, PlayerConfig config, LicenseKey licenseKeyParam,
            ExoPlayerConfig exoPlayerConfig) {
        // A factory captures the providers it is given when it is built, so each line comes after
        // the lines that assign its inputs. Nothing is created until a get() call.
        this.playerConfig = q21.a(config);
        this.appContext = q21.a(context);
        this.licenseKey = q21.a(licenseKeyParam);
        // The looper and handler come first because the event emitter needs the handler, and most
        // later providers need the emitter.
        this.mainLooperProvider = DoubleCheck.provide(new MainLooperFactory(manifestParser, appContext));
        this.mainHandlerProvider = DoubleCheck.provide(new HandlerFactory(manifestParser, mainLooperProvider));
        this.mainThreadEventEmitterProvider = DoubleCheck.provide(new MainThreadEventEmitterFactory(mainHandlerProvider));
        // The state store comes from ActionsFactory with no inputs. The source store below
        // combines it with the playback control store, which reads the player config.
        this.stateStoreProvider = DoubleCheck.provide(new ActionsFactory());
        this.playbackControlStoreProvider = DoubleCheck.provide(new PlaybackControlStoreFactory(playerConfig));
        // Both stores above must exist first. The buffer API, the playback engine, the scoped
        // store observer and the player then take this source store.
        this.sourceStoreProvider = DoubleCheck.provide(new SourceStoreFactory(stateStoreProvider, playbackControlStoreProvider));
        this.environmentProvider = DoubleCheck.provide(new PlayerEnvironmentFactory(appContext, playerConfig));
        // Its result reaches the licence service, the player and the playlist graph's source error
        // handler.
        this.playerErrorReporterProvider = DoubleCheck.provide(new com.bitmovin.player.core.r.b_2(appContext, mainThreadEventEmitterProvider));
        this.scopeProvider = DoubleCheck.provide(new ScopeFactory());
        // The HTTP executor serves the licence service here and the impression reporting of each
        // playlist graph.
        this.httpRequestExecutorProvider = DoubleCheck.provide(new HttpRequestExecutorFactory(scopeProvider));
        this.licenseServiceProvider = DoubleCheck.provide(ServiceFactory.create(scopeProvider, mainThreadEventEmitterProvider, licenseKey, environmentProvider, playerErrorReporterProvider, httpRequestExecutorProvider));
        this.storeBufferApiProvider = DoubleCheck.provide(new StoreBufferApiFactory(sourceStoreProvider));
        // The selection factory feeds the track selector below and also goes directly to the
        // playlist graph's video and audio selectors, so all of them share one instance.
        this.trackSelectionFactoryProvider = DoubleCheck.provide(new BitrateOverrideFactoryProvider());
        this.bitmovinTrackSelectorProvider = DoubleCheck.provide(new BitmovinTrackSelectorProvider(trackSelectionFactoryProvider));
        this.loadControlProvider = DoubleCheck.provide(new LoadControlProvider());
        this.readingPeriodTrackerProvider = DoubleCheck.provide(new MapReadingPeriodTrackerFactory());
        this.forwardingAnalyticsProvider = DoubleCheck.provide(new ForwardingAnalyticsCollectorFactory(readingPeriodTrackerProvider));
        this.bandwidthMeterProvider = DoubleCheck.provide(new ConfigurableBandwidthMeterProvider());
        // The engine takes the context, source store, scope, track selector, load control,
        // forwarding analytics and bandwidth meter, so all of them must be assigned first.
        // exoPlayerConfig is wrapped inline because no other factory takes it.
        this.playbackEngineProvider = DoubleCheck.provide(PlaybackEngineProvider.create(appContext, sourceStoreProvider, scopeProvider, bitmovinTrackSelectorProvider, loadControlProvider, forwardingAnalyticsProvider, bandwidthMeterProvider, q21.a(exoPlayerConfig)));
        this.timerFactoryProvider = DoubleCheck.provide(new com.bitmovin.player.core.q.f_2());
        // The clock synchronization service needs the emitter, the environment and the timer
        // factory assigned just above.
        this.clockSynchronizationServiceProvider = DoubleCheck.provide(new com.bitmovin.player.core.q.c(mainThreadEventEmitterProvider, environmentProvider, timerFactoryProvider));
        // The store observer needs the playback engine, so it must follow the engine's line.
        this.scopedStoreObserverProvider = DoubleCheck.provide(new ScopedStoreObserverFactory(scopeProvider, sourceStoreProvider, mainThreadEventEmitterProvider, playbackEngineProvider));
        this.drmSessionManagerCacheProvider = DoubleCheck.provide(new DrmSessionManagerCacheFactory());
        this.vrOrientationControllerProvider = DoubleCheck.provide(new VrOrientationControllerFactory(appContext, mainThreadEventEmitterProvider));
        // The renderer provider feeds only the renderer holder. The stereo controller then
        // combines the emitter, the orientation controller and that holder.
        this.vrRendererProvider = DoubleCheck.provide(new NullableFactory());
        this.vrRendererHolderProvider = DoubleCheck.provide(new VrRendererHolderFactory(vrRendererProvider));
        this.vrApiProvider = DoubleCheck.provide(new VrStereoControllerFactory(mainThreadEventEmitterProvider, vrOrientationControllerProvider, vrRendererHolderProvider));
        this.defaultSeekHandlerProvider = DoubleCheck.provide(new DefaultSeekHandlerFactory(mainThreadEventEmitterProvider));
        this.lowLatencyEventApiProvider = DoubleCheck.provide(new LowLatencyEventApiFactory(mainThreadEventEmitterProvider));
        // playbackSessionFactory reaches the graph only here. The resulting view group delegates
        // go to the player and to both ads modules of each playlist graph.
        this.viewGroupDelegatesProvider = DoubleCheck.provide(new ViewGroupDelegatesFactory(playbackSessionFactory));
        this.mutedStateSynchronizerProvider = DoubleCheck.provide(new TrackSelectorFactory(trackSelector));
        this.castRemoteControlApiProvider = DoubleCheck.provide(new TrackSelectorFactory2(trackSelector));
        this.castSessionRegistrationProvider = DoubleCheck.provide(new SourceProvider(trackSelector));
        // The Player takes nineteen inputs, so its first get() builds one instance of each of them
        // along with everything they depend on.
        this.playerProvider = DoubleCheck.provide(PlayerFactory.create(playerConfig, mainHandlerProvider, mainThreadEventEmitterProvider, sourceStoreProvider, environmentProvider, playerErrorReporterProvider, licenseServiceProvider, storeBufferApiProvider, playbackEngineProvider, clockSynchronizationServiceProvider, scopedStoreObserverProvider, drmSessionManagerCacheProvider, vrApiProvider, defaultSeekHandlerProvider, lowLatencyEventApiProvider, viewGroupDelegatesProvider, mutedStateSynchronizerProvider, castRemoteControlApiProvider, castSessionRegistrationProvider));
        // These last six are not among the player's inputs. Each playlist graph reads the time
        // source, dependency creator, context service and shared preferences through its parent.
        this.timeSourceProvider = DoubleCheck.provide(new TimeSourceFactory());
        this.dependencyCreatorProvider = DoubleCheck.provide(new EmptyContainerFactory());
        this.contextServiceProvider = DoubleCheck.provide(new ContextServiceFactory(appContext));
        // manifestParser is the first argument again, as for the looper and handler.
        this.sharedPreferencesProvider = DoubleCheck.provide(new SharedPreferencesFactory(manifestParser, appContext));
        this.assetManagerProvider = DoubleCheck.provide(new AssetManagerFactory(manifestParser, appContext));
        this.clockSourceProvider = DoubleCheck.provide(new ClockSynchronizationClockSourceFactory(clockSynchronizationServiceProvider));
    }

    @Override
    public PlaylistComponent.PlayerComponentFactory createPlayerComponentFactory() {
        // Each call of the returned factory builds a new PlaylistComponent1 with a new Placeholder
        // module. Every playlist gets its own cast slots but shares this graph's single instances.
        return playlistConfig -> new PlaylistComponent1(self, new com.bitmovin.player.core.di2.Placeholder(), playlistConfig);
    }

    /**
     * The provider's result is cast to Player, so a factory result of another type fails with
     * ClassCastException on the first call.
     */
    @Override
    public Player getPlayer() {
        // The first call builds the player graph; later calls return the same Player.
        return (Player) playerProvider.get();
    }
}
