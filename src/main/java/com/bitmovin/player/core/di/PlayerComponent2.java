/*
 * Builds a player-wide object graph in its constructor. Each binding is a Provider made from a
 * factory that is handed the providers it depends on, so the fields have to be filled in
 * dependency order. The constructor arguments (parser, the two scheduler-like holders, track
 * selector, Android context and both configs) feed the first factories. sourceStoreProvider,
 * playbackEngineProvider and mainThreadEventEmitterProvider are passed to many later factories.
 * getPlayer resolves the final PlayerFactory binding. getPlaylistComponentFactory hands this
 * instance on, and PlaylistComponent2 reads many of these public provider fields directly as its
 * parent bindings.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.analytics.ForwardingAnalyticsCollectorFactory;
import com.bitmovin.player.core.buffer.StoreBufferApiFactory;
import com.bitmovin.player.core.analytics.MapReadingPeriodTrackerFactory;
import com.bitmovin.player.core.dash.ClockSynchronizationClockSourceFactory;
import com.bitmovin.player.core.di2.AdScheduler;
import com.bitmovin.player.core.di2.AssetManagerFactory;
import com.bitmovin.player.core.di2.HandlerFactory;
import com.bitmovin.player.core.di2.MainLooperFactory;
import com.bitmovin.player.core.di2.ManifestParser;
import com.bitmovin.player.core.di2.NullableFactory;
import com.bitmovin.player.core.di2.PlaybackControlStoreFactory;
import com.bitmovin.player.core.di2.ScheduleProvider;
import com.bitmovin.player.core.di2.ScopeFactory;
import com.bitmovin.player.core.di2.SourceProvider;
import com.bitmovin.player.core.di2.ThumbnailProvider;
import com.bitmovin.player.core.di2.ThumbnailProviderFactory;
import com.bitmovin.player.core.di2.TrackSelector;
import com.bitmovin.player.core.di2.TrackSelectorFactory;
import com.bitmovin.player.core.di2.TrackSelectorFactory2;
import com.bitmovin.player.core.drm2.DrmSessionManagerCacheFactory;
import com.bitmovin.player.core.events.MainThreadEventEmitterFactory;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.exoplayer.LoadControlProvider;
import com.bitmovin.player.core.exoplayer.PlaybackEngineProvider;
import com.bitmovin.player.core.lowlatency.LowLatencyEventApiFactory;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeterProvider;
import com.bitmovin.player.core.playback.PlayerFactory;
import com.bitmovin.player.core.playback4.DefaultSeekHandlerFactory;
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

import javax.inject.Provider;

import memo.Memoizer;

// Player-scoped dependency graph; every binding is memoized so it is created only once.
public final class PlayerComponent2 implements PlayerComponentHolder {
    /**
     * Built from ContextServiceFactory and the context; nothing in this class consumes it, but
     * PlaylistComponent2 passes it to its video track selector factory.
     */
    public Provider contextServiceProvider;
    /**
     * Wrapped Android context from q21.a; used by several factories here and read by
     * PlaylistComponent2 as parentComponent.context, so it must be set in the constructor.
     */
    public q21 context;
    public Provider configHolderProvider;
    public Provider storeBufferApiProvider;
    public Provider sourceStoreProvider;
    public Provider imageHolderProvider;
    public Provider clockHolderProvider;
    public Provider timerHolderProvider;
    public Provider dataSourceHolderProvider;
    public Provider serviceHolderProvider;
    public Provider settingsHolderProvider;
    public Provider forwardingAnalyticsProvider;
    /**
     * Wrapped PlayerConfig. PlaybackControlStoreFactory, PlayerEnvironmentFactory and
     * PlayerFactory read it here, and PlaylistComponent2 reads it for its own store and session
     * factories.
     */
    public q21 playerConfig;
    public Provider mainThreadEventEmitterProvider;
    public Provider bitmovinTrackSelectorProvider;
    public Provider cacheHolderProvider;
    public Provider playbackEngineProvider;
    public Provider manifestProvider;
    public Provider manifestSourceProvider;
    public Provider sharedInstancesProvider;
    public Provider serverClockProvider;
    public Provider scopedStoreObserverProvider;
    public Provider eventHolderProvider;
    public Provider vrOrientationControllerProvider;
    public Provider settingsConfigProvider;
    public Provider vrRendererHolderProvider;
    public Provider vrStereoControllerProvider;
    public Provider filterProvider;
    public Provider lowLatencyEventApiProvider;
    public Provider adSchedulerProvider;
    public Provider itemSourceProvider;
    public Provider sourceEventFactoryProvider;
    public Provider sourceProvider;
    public Provider scopeHolderProvider;
    public Provider playerEnvironmentProvider;
    public Provider clockSynchronizationProvider;
    public Provider errorReporterProvider;
    public Provider scheduleProvider;
    public Provider serverFactoryProvider;
    /**
     * Final binding of the graph, built by PlayerFactory.create from nineteen inputs; getPlayer
     * resolves it.
     */
    public Provider player;

    /**
     * Same object as this; passed to AltPlaylistComponentFactory.
     */
    public final PlayerComponent2 self;

    public PlayerComponent2(ManifestParser manifestParser, AdScheduler adScheduler, ThumbnailProvider adSchedulerHolder, TrackSelector trackSelector, Context context, PlayerConfig playerConfig, ExoPlayerConfig exoPlayerConfig) {
        this.self = this;
        // Config and context are wrapped first because factories capture the field values at
        // construction time; a factory built before its field is assigned would be handed null.
        this.playerConfig = q21.a(playerConfig);
        q21 contextRef = this.context = q21.a(context);
        // The chained locals let the next factory take the value just assigned. HandlerFactory
        // takes the MainLooperFactory binding and the emitter takes the HandlerFactory one, so
        // these three steps can't be reordered.
        Provider manifestSourceProviderLocal = this.manifestSourceProvider = Memoizer.memoize(new MainLooperFactory(manifestParser, contextRef));
        Provider manifestProviderLocal = this.manifestProvider = Memoizer.memoize(new HandlerFactory(manifestParser, manifestSourceProviderLocal));
        this.mainThreadEventEmitterProvider = Memoizer.memoize(new MainThreadEventEmitterFactory(manifestProviderLocal));
        this.serviceHolderProvider = Memoizer.memoize(new ActionsFactory());
        q21 playerConfigRef = this.playerConfig;
        // Both the ActionsFactory binding and this one are inputs to SourceStoreFactory. The
        // resulting sourceStoreProvider is then shared by the buffer API, the playback engine, the
        // scoped store observer and the player.
        Provider configHolderProviderLocal = this.configHolderProvider = Memoizer.memoize(new PlaybackControlStoreFactory(playerConfigRef));
        Provider serviceHolder = this.serviceHolderProvider;
        this.sourceStoreProvider = Memoizer.memoize(new SourceStoreFactory(serviceHolder, configHolderProviderLocal));
        q21 contextRef2 = this.context;
        q21 playerConfigRef2 = this.playerConfig;
        this.playerEnvironmentProvider = Memoizer.memoize(new PlayerEnvironmentFactory(contextRef2, playerConfigRef2));
        q21 contextRef3 = this.context;
        Provider mainThreadEmitter = this.mainThreadEventEmitterProvider;
        // Takes the context and the emitter binding, so it must follow the emitter's creation.
        this.errorReporterProvider = Memoizer.memoize(new com.bitmovin.player.core.r.b_2(contextRef3, mainThreadEmitter));
        this.adSchedulerProvider = Memoizer.memoize(new ScheduleProvider(adScheduler));
        Provider sourceStore = this.sourceStoreProvider;
        this.storeBufferApiProvider = Memoizer.memoize(new StoreBufferApiFactory(sourceStore));
        this.settingsHolderProvider = Memoizer.memoize(new ScopeFactory());
        // The BitrateOverrideFactoryProvider binding is shared: the track selector here takes it,
        // and so do both the video and the audio track selector factories in PlaylistComponent2.
        Provider cacheHolder = this.cacheHolderProvider = Memoizer.memoize(new BitrateOverrideFactoryProvider());
        this.bitmovinTrackSelectorProvider = Memoizer.memoize(new BitmovinTrackSelectorProvider(cacheHolder));
        this.clockHolderProvider = Memoizer.memoize(new LoadControlProvider());
        Provider timerHolder = this.timerHolderProvider = Memoizer.memoize(new MapReadingPeriodTrackerFactory());
        this.forwardingAnalyticsProvider = Memoizer.memoize(new ForwardingAnalyticsCollectorFactory(timerHolder));
        this.dataSourceHolderProvider = Memoizer.memoize(new ConfigurableBandwidthMeterProvider());
        // exoPlayerConfig is kept only as a local, because the playback engine binding is its sole
        // consumer.
        q21 exoConfig = q21.a(exoPlayerConfig);
        // Reads seven fields directly, so the source store, settings, track selector, load
        // control, analytics and bandwidth bindings above must already be assigned.
        this.playbackEngineProvider = Memoizer.memoize(PlaybackEngineProvider.create(this.context, this.sourceStoreProvider, this.settingsHolderProvider, this.bitmovinTrackSelectorProvider, this.clockHolderProvider, this.forwardingAnalyticsProvider, this.dataSourceHolderProvider, exoConfig));
        Provider sharedInstances = this.sharedInstancesProvider = Memoizer.memoize(new com.bitmovin.player.core.q.f_2());
        Provider mainThreadEmitter2 = this.mainThreadEventEmitterProvider;
        Provider playerEnvironment = this.playerEnvironmentProvider;
        // Combines the emitter, the player environment and the f_2 binding;
        // clockSynchronizationProvider further down depends on it.
        this.serverClockProvider = Memoizer.memoize(new com.bitmovin.player.core.q.c(mainThreadEmitter2, playerEnvironment, sharedInstances));
        Provider settingsHolder2 = this.settingsHolderProvider;
        Provider sourceStore2 = this.sourceStoreProvider;
        Provider mainThreadEmitter3 = this.mainThreadEventEmitterProvider;
        Provider playbackEngine = this.playbackEngineProvider;
        // Needs the playback engine binding, so it has to come after the engine's creation.
        this.scopedStoreObserverProvider = Memoizer.memoize(new ScopedStoreObserverFactory(settingsHolder2, sourceStore2, mainThreadEmitter3, playbackEngine));
        this.eventHolderProvider = Memoizer.memoize(new DrmSessionManagerCacheFactory());
        q21 contextRef4 = this.context;
        Provider mainThreadEmitter4 = this.mainThreadEventEmitterProvider;
        this.vrOrientationControllerProvider = Memoizer.memoize(new VrOrientationControllerFactory(contextRef4, mainThreadEmitter4));
        // The NullableFactory binding's only consumer here is the VR renderer holder.
        Provider settingsConfig = this.settingsConfigProvider = Memoizer.memoize(new NullableFactory());
        Provider rendererHolder = this.vrRendererHolderProvider = Memoizer.memoize(new VrRendererHolderFactory(settingsConfig));
        Provider mainThreadEmitter5 = this.mainThreadEventEmitterProvider;
        Provider vrHolder = this.vrOrientationControllerProvider;
        // Depends on both the orientation controller and the renderer holder, so it follows both.
        this.vrStereoControllerProvider = Memoizer.memoize(new VrStereoControllerFactory(mainThreadEmitter5, vrHolder, rendererHolder));
        this.filterProvider = Memoizer.memoize(new DefaultSeekHandlerFactory(this.mainThreadEventEmitterProvider));
        this.lowLatencyEventApiProvider = Memoizer.memoize(new LowLatencyEventApiFactory(this.mainThreadEventEmitterProvider));
        this.scheduleProvider = Memoizer.memoize(new ThumbnailProviderFactory(adSchedulerHolder));
        // The trackSelector argument feeds three bindings. sourceEventFactoryProvider is also read
        // by PlaylistComponent2 when it builds its own player binding.
        this.itemSourceProvider = Memoizer.memoize(new TrackSelectorFactory(trackSelector));
        this.sourceEventFactoryProvider = Memoizer.memoize(new TrackSelectorFactory2(trackSelector));
        Provider sourceProviderLocal = this.sourceProvider = Memoizer.memoize(new SourceProvider(trackSelector));
        // Every one of its inputs is assigned above; reordering any of them after this line would
        // pass null into PlayerFactory.
        this.player = Memoizer.memoize(PlayerFactory.create(this.playerConfig, this.manifestProvider, this.mainThreadEventEmitterProvider, this.sourceStoreProvider, this.playerEnvironmentProvider, this.errorReporterProvider, this.adSchedulerProvider, this.storeBufferApiProvider, this.playbackEngineProvider, this.serverClockProvider, this.scopedStoreObserverProvider, this.eventHolderProvider, this.vrStereoControllerProvider, this.filterProvider, this.lowLatencyEventApiProvider, this.scheduleProvider, this.itemSourceProvider, this.sourceEventFactoryProvider, sourceProviderLocal));
        // The bindings from here on are not player inputs. scopeHolderProvider and
        // contextServiceProvider are read by PlaylistComponent2, and clockSynchronization wraps
        // the server clock binding.
        this.scopeHolderProvider = Memoizer.memoize(new TimeSourceFactory());
        this.contextServiceProvider = Memoizer.memoize(new ContextServiceFactory(this.context));
        this.imageHolderProvider = Memoizer.memoize(new EmptyContainerFactory());
        this.serverFactoryProvider = Memoizer.memoize(new AssetManagerFactory(manifestParser, this.context));
        Provider serverClock = this.serverClockProvider;
        this.clockSynchronizationProvider = Memoizer.memoize(new ClockSynchronizationClockSourceFactory(serverClock));
    }

    @Override
    public PlaylistComponent.ComponentFactory getPlaylistComponentFactory() {
        // Creates a new factory on each call, each holding this component.
        return new AltPlaylistComponentFactory(self);
    }

    @Override
    public Player getPlayer() {
        // The cast throws ClassCastException if the PlayerFactory binding yields something that is
        // not a Player.
        return (Player) player.get();
    }
}
