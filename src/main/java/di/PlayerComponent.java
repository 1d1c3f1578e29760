package di;

import com.bitmovin.player.core.buffer.k_2;
import com.bitmovin.player.core.buffer.v_2;
import com.bitmovin.player.core.media.quality.f_2;
import com.bitmovin.player.core.source.c1;
import com.bitmovin.player.core.source.d1_2;
import com.bitmovin.player.core.daterange.o;
import com.bitmovin.player.core.daterange.q_2;
import com.bitmovin.player.core.state.g_2;
import com.bitmovin.player.core.state.x_2;
import com.bitmovin.player.core.playback3.j_2;
import com.bitmovin.player.core.callbacks.d_2;
import com.bitmovin.player.core.di.b0_2;
import com.bitmovin.player.core.di.c0;
import com.bitmovin.player.core.di.h_2;
import com.bitmovin.player.core.di.m_2;
import com.bitmovin.player.core.di.r_2;
import com.bitmovin.player.core.di.t_2;
import com.bitmovin.player.core.di.u_2;
import com.bitmovin.player.core.di.y_2;
import com.bitmovin.player.core.di2.j1;
import com.bitmovin.player.core.di2.w0_2;
import com.bitmovin.player.core.source3.a0_2;
import com.bitmovin.player.core.source3.b_2;
import com.bitmovin.player.core.source3.n_2;
import com.bitmovin.player.core.z0.i_2;

import com.google.android.gms.internal.ads.q21;

import app.listeners.ComponentHolder;
import modules.ClockModule;
import modules.ContextModule;
import modules.ExecutorModule;
import modules.LoggerModule;
import modules.SchedulerModule;
import playback.PlaybackModule;
import providers.ProviderSupport;
import queue.QueueHolder;
import signal.SignalModule;

import javax.inject.Provider;

/**
 * Component that wires one player's dependency graph from a player-level host and a playlist-level
 * host. Three host pairs are accepted, and the constructor used fixes which field names are read
 * from them.
 */
public final class PlayerComponent implements r_2 {
    /**
     * Holds one of the three playlist host types. initialize casts it back to the type that
     * matches variant, so the two must always agree.
     */
    public final h_2 playlistHost;
    /**
     * Holds one of the three player host types. Like playlistHost, it is cast back by variant and
     * must match it.
     */
    public final m_2 playerEngine;
    public Provider subtitleRenderer;
    public Provider clockProvider;
    public Provider bufferProvider;
    public Provider httpClientProvider;
    public Provider loggerProvider;
    public Provider schedulerProvider;
    public Provider executorProvider;
    public Provider eventEmitterProvider;
    public Provider coreProvider;
    public Provider cryptoProvider;
    public Provider textProvider;
    public Provider networkProvider;
    public Provider mediaSourceProvider;
    public Provider qualityWatcherProvider;
    public Provider metadataProvider2;
    public Provider manifestProvider;
    public Provider timelineProvider;
    public Provider signalProvider;
    public Provider metadataProvider;
    public Provider playlistProvider;
    public Provider metadataProvider3;
    public Provider segmentProvider;
    public Provider sessionProvider3;
    public Provider eventSourceProvider;
    public Provider errorProvider;
    public Provider stateProvider;
    public Provider trackProvider;
    /**
     * Wraps the sourceUrl string passed to initialize. Many providers take this wrapper as their
     * first argument, so it is assigned before any of them.
     */
    public q21 sourceUrl;
    public Provider qualityProvider;
    public Provider configProvider;
    public Provider bitrateProvider;
    public Provider sourceFactoryProvider;
    public Provider abrProvider;
    public Provider playerConfigProvider;
    public Provider seekProvider;
    public Provider dataProvider;
    public Provider liveProvider;
    public Provider eventSchedulerProvider;
    public Provider adaptiveProvider;
    public Provider loggerBridgeProvider;
    public Provider ssaiProvider;
    public Provider scopeProvider;
    public Provider textTrackProvider;
    public Provider requestProvider;
    public Provider playerProvider;
    public Provider looperProvider;
    public Provider connectionProvider;
    public Provider mediaProvider;
    public Provider deviceInfoProvider;
    public Provider trackMapperProvider;
    public Provider pipelineProvider;
    public Provider loaderProvider;
    public Provider streamProvider;
    public Provider bufferManagerProvider;
    public Provider sourceProvider;
    public Provider playbackProvider;
    public Provider queueProvider;
    public Provider handlerProvider;
    public Provider contextProvider;
    public Provider threadProvider;
    public Provider rendererProvider;

    /**
     * Chooses both the wiring branch in initialize and the host casts. The constructors set 0, 1
     * or 2. The field is public and not final, so a() and any later call to initialize read
     * whatever value it holds at that time.
     */
    public int variant;

    // The trailing int only selects this overload; its value is not used.
    public PlayerComponent(y_2 playerComponent, com.bitmovin.player.core.t.x_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware, int ignored) {
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant before calling initialize because initialize switches on it. Reordering these
     * lines would run the branch for variant 0, which casts to t_2 and u_2 and would throw
     * ClassCastException for these host types.
     */
    public PlayerComponent(y_2 playerComponent, com.bitmovin.player.core.t.x_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        this.variant = 1;
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Forwards to the four-argument overload, so this has the same effect as calling it with
     * variant 2.
     */
    public PlayerComponent(c0 playerComponent, b0_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware, int ignored) {
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant to 2 before initialize for the same reason as the variant 1 constructor. The
     * hosts must be c0 and b0_2 to survive the casts in case 2.
     */
    public PlayerComponent(c0 playerComponent, b0_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        this.variant = 2;
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Forwards to the four-argument overload, so this has the same effect as calling it with
     * variant 0.
     */
    public PlayerComponent(u_2 playerComponent, t_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware, int ignored) {
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant to 0 before initialize. The hosts must be u_2 and t_2 to match the casts in
     * case 0.
     */
    public PlayerComponent(u_2 playerComponent, t_2 playlistComponent, String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        this.variant = 0;
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Builds every provider field in dependency order. Each ProviderSupport.provide call receives
     * the provider fields that were already assigned above it. If a line is moved above one of its
     * inputs, that input is still null when read, and null is what gets captured. The three host
     * branches differ only in which host fields they read. For example, the value passed as the
     * third argument of j_2 is read from n on u_2 and from l on y_2 and c0.
     */
    public final void initialize(String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        switch (this.variant) {
            case 0: {
                // Must come first, because configProvider and most later providers take
                // this.sourceUrl.
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new x_2(this.sourceUrl));
                // This cast is valid only while variant 0 matches a t_2 playlist host. It is set
                // up by the u_2/t_2 constructors.
                t_2 playlistComponent = (t_2) this.playlistHost;
                // sourceFactoryProvider is passed to nearly every provider below, so it has to
                // exist before them.
                this.sourceFactoryProvider = ProviderSupport.provide(new g_2(playlistComponent.e, this.configProvider));
                q21 emitterAware = q21.a(playerEventEmitterAware);
                u_2 playerComponent = (u_2) this.playerEngine;
                // playerConfigProvider is built from the wrapped emitter argument and a player
                // host field. Most providers below depend on it.
                this.playerConfigProvider = ProviderSupport.provide(new j1(emitterAware, playerComponent.f));
                this.dataProvider = ProviderSupport.provide(new j_2(playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new com.bitmovin.player.core.h.h_2(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.g));
                this.loggerBridgeProvider = ProviderSupport.provide(new b_2(playerComponent.j));
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.c_3, this.playerConfigProvider));
                this.requestProvider = ProviderSupport.provide(new f_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                // looperProvider must be assigned before connectionProvider, which is the next
                // provider to take it.
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                this.connectionProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.h_2(playerComponent.b, this.sourceUrl, playlistComponent.g, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new i_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                this.deviceInfoProvider = ProviderSupport.provide(PlaybackModule.instance);
                // Needs mediaProvider, scopeProvider and deviceInfoProvider, which are all
                // assigned above.
                this.trackMapperProvider = ProviderSupport.provide(com.bitmovin.player.core.y0.i_2.a(this.sourceUrl, playlistComponent.g, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                // pipelineProvider combines requestProvider, connectionProvider and
                // trackMapperProvider. Later, playbackProvider and trackProvider read it.
                this.pipelineProvider = ProviderSupport.provide(com.bitmovin.player.core.x0.f_2.a(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                this.loaderProvider = ProviderSupport.provide(new com.bitmovin.player.core.h0.f_2(playerComponent.j));
                this.streamProvider = ProviderSupport.provide(new k_2(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                // Takes streamProvider, so it comes after k_2 is built. It also reads three player
                // host fields, which the other branches take from different names.
                this.bufferManagerProvider = ProviderSupport.provide(com.bitmovin.player.core.f.m_2.a(this.sourceUrl, this.sourceFactoryProvider, playerComponent.n, this.streamProvider, playerComponent.u, this.playerConfigProvider, playerComponent.M));
                this.sourceProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.k_2(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                // playbackProvider is built from eventSchedulerProvider, pipelineProvider,
                // bufferManagerProvider and sourceProvider. Both mediaSourceProvider and
                // playerProvider later take it.
                this.playbackProvider = ProviderSupport.provide(com.bitmovin.player.core.h0.x_2.a(this.sourceUrl, playerComponent.n, this.sourceFactoryProvider, playerComponent.u, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.p, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(QueueHolder.instance);
                this.handlerProvider = ProviderSupport.provide(new com.bitmovin.player.core.b1.d_2(playerComponent.N, playerComponent.n));
                this.contextProvider = ProviderSupport.provide(ContextModule.instance);
                this.threadProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.b_2(this.contextProvider));
                // rendererProvider needs handlerProvider and threadProvider, and threadProvider in
                // turn needs contextProvider. That chain sets the order of the three lines above.
                this.rendererProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.g_2(this.handlerProvider, this.threadProvider, this.scopeProvider));
                // subtitleRenderer is passed to the httpClientProvider factory, so it is assigned
                // before that call.
                this.subtitleRenderer = ProviderSupport.provide(new com.bitmovin.player.core.d1.c(playerComponent.n, this.handlerProvider, this.scopeProvider, playlistComponent.U));
                this.clockProvider = ProviderSupport.provide(ClockModule.instance);
                this.bufferProvider = ProviderSupport.provide(new com.bitmovin.player.core.j0.i_2(this.clockProvider));
                // This factory takes fifteen arguments, and their order is positional. The
                // playlist host fields W and U go in the thirteenth and fourteenth slots.
                this.httpClientProvider = ProviderSupport.provide(com.bitmovin.player.core.b1.g_2.a(this.sourceUrl, playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.g, playerComponent.b, playerComponent.u, playerComponent.L, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.W, playlistComponent.U, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(LoggerModule.instance);
                this.schedulerProvider = ProviderSupport.provide(SchedulerModule.instance);
                this.executorProvider = ProviderSupport.provide(ExecutorModule.instance);
                // eventEmitterProvider needs the logger, scheduler and executor providers, which
                // are assigned just above.
                this.eventEmitterProvider = ProviderSupport.provide(new w0_2(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                this.coreProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.e_2(playerComponent.c_3, playerComponent.j, playerComponent.t));
                this.cryptoProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.h_2.a(playerComponent.j, playerComponent.O, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                this.textProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.k_2(this.scopeProvider, playerComponent.u));
                this.networkProvider = ProviderSupport.provide(new n_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                // mediaSourceProvider gathers playbackProvider, coreProvider, cryptoProvider,
                // textProvider and networkProvider. All five must already be set.
                this.mediaSourceProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.i_2.a(this.sourceUrl, playerComponent.b, playerComponent.e, playlistComponent.g, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.b_2(playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider));
                this.metadataProvider2 = ProviderSupport.provide(com.bitmovin.player.core.g1.c.a(playerComponent.n, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.u, this.executorProvider));
                this.manifestProvider = ProviderSupport.provide(com.bitmovin.player.core.g1.g_2.a(this.sourceUrl, playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.u, this.loggerProvider));
                this.timelineProvider = ProviderSupport.provide(new q_2(playlistComponent.U));
                this.signalProvider = ProviderSupport.provide(SignalModule.instance);
                // metadataProvider needs timelineProvider and signalProvider. It must exist before
                // playlistProvider, which is the call that takes it.
                this.metadataProvider = ProviderSupport.provide(new com.bitmovin.player.core.h1.m_2(this.timelineProvider, this.signalProvider));
                this.playlistProvider = ProviderSupport.provide(o.a(this.sourceUrl, playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.u, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new com.bitmovin.player.core.p.f0_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.u));
                this.segmentProvider = ProviderSupport.provide(com.bitmovin.player.core.v.e_2.a(this.sourceUrl, playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.u));
                this.sessionProvider3 = ProviderSupport.provide(com.bitmovin.player.core.h0.i_2.a(this.sourceUrl, playerComponent.b, playlistComponent.e, playlistComponent.g, playlistComponent.X, this.playerConfigProvider));
                this.eventSourceProvider = ProviderSupport.provide(new v_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.q));
                // errorProvider takes eventSourceProvider, so the v_2 line must stay above it.
                this.errorProvider = ProviderSupport.provide(new com.bitmovin.player.core.f.o(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.d_2(this.sourceUrl, this.sourceFactoryProvider));
                this.trackProvider = ProviderSupport.provide(new a0_2(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.u));
                this.qualityProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.o(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.p, playerComponent.n));
                this.bitrateProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.b_2(playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.r_2(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.p, playerComponent.n));
                this.seekProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.m_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.n));
                this.liveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.e_2(playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.o(playerComponent.n, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.k_2(this.sourceFactoryProvider, playerComponent.p, playerComponent.n));
                this.textTrackProvider = ProviderSupport.provide(new com.bitmovin.player.core.z0.e_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.n));
                // Built last because it takes thirty arguments, twenty-seven of them provider
                // fields assigned above. Any provider field that is reordered below this line
                // would reach it as null. The order of the arguments is positional.
                this.playerProvider = ProviderSupport.provide(d1_2.a(playerComponent.u, this.sourceFactoryProvider, playlistComponent.T, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                return;
            }
            case 1: {
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new x_2(this.sourceUrl));
                // Case 1 casts to the com.bitmovin.player.core.t.x_2 and y_2 hosts set by the
                // variant 1 constructors. It builds the same graph as case 0, but reads
                // differently named host fields, such as l, w and r in place of n, u and p.
                com.bitmovin.player.core.t.x_2 playlistComponent = (com.bitmovin.player.core.t.x_2) this.playlistHost;
                this.sourceFactoryProvider = ProviderSupport.provide(new g_2(playlistComponent.e, this.configProvider));
                q21 emitterAware = q21.a(playerEventEmitterAware);
                y_2 playerComponent = (y_2) this.playerEngine;
                this.playerConfigProvider = ProviderSupport.provide(new j1(emitterAware, playerComponent.f));
                this.dataProvider = ProviderSupport.provide(new j_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new com.bitmovin.player.core.h.h_2(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.g));
                this.loggerBridgeProvider = ProviderSupport.provide(new b_2(playerComponent.j));
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.c_3, this.playerConfigProvider));
                this.requestProvider = ProviderSupport.provide(new f_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                this.connectionProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.h_2(playerComponent.b, this.sourceUrl, playlistComponent.g, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new i_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                this.deviceInfoProvider = ProviderSupport.provide(PlaybackModule.instance);
                this.trackMapperProvider = ProviderSupport.provide(com.bitmovin.player.core.y0.i_2.a(this.sourceUrl, playlistComponent.g, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                this.pipelineProvider = ProviderSupport.provide(com.bitmovin.player.core.x0.f_2.a(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                this.loaderProvider = ProviderSupport.provide(new com.bitmovin.player.core.h0.f_2(playerComponent.j));
                this.streamProvider = ProviderSupport.provide(new k_2(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                this.bufferManagerProvider = ProviderSupport.provide(com.bitmovin.player.core.f.m_2.a(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l, this.streamProvider, playerComponent.w, this.playerConfigProvider, playerComponent.I));
                this.sourceProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.k_2(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                this.playbackProvider = ProviderSupport.provide(com.bitmovin.player.core.h0.x_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, playerComponent.w, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.r, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(QueueHolder.instance);
                this.handlerProvider = ProviderSupport.provide(new com.bitmovin.player.core.b1.d_2(playerComponent.T, playerComponent.l));
                this.contextProvider = ProviderSupport.provide(ContextModule.instance);
                this.threadProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.b_2(this.contextProvider));
                this.rendererProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.g_2(this.handlerProvider, this.threadProvider, this.scopeProvider));
                this.subtitleRenderer = ProviderSupport.provide(new com.bitmovin.player.core.d1.c(playerComponent.l, this.handlerProvider, this.scopeProvider, playlistComponent.t0));
                this.clockProvider = ProviderSupport.provide(ClockModule.instance);
                this.bufferProvider = ProviderSupport.provide(new com.bitmovin.player.core.j0.i_2(this.clockProvider));
                // The playlist host fields v0 and t0 fill the slots where case 0 passes W and U,
                // and the player host field R fills the slot of L.
                this.httpClientProvider = ProviderSupport.provide(com.bitmovin.player.core.b1.g_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.g, playerComponent.b, playerComponent.w, playerComponent.R, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.v0, playlistComponent.t0, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(LoggerModule.instance);
                this.schedulerProvider = ProviderSupport.provide(SchedulerModule.instance);
                this.executorProvider = ProviderSupport.provide(ExecutorModule.instance);
                this.eventEmitterProvider = ProviderSupport.provide(new w0_2(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                this.coreProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.e_2(playerComponent.c_3, playerComponent.j, playerComponent.v));
                this.cryptoProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.h_2.a(playerComponent.j, playerComponent.U, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                this.textProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.k_2(this.scopeProvider, playerComponent.w));
                this.networkProvider = ProviderSupport.provide(new n_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                this.mediaSourceProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.i_2.a(this.sourceUrl, playerComponent.b, playerComponent.e, playlistComponent.g, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.b_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.metadataProvider2 = ProviderSupport.provide(com.bitmovin.player.core.g1.c.a(playerComponent.l, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.executorProvider));
                this.manifestProvider = ProviderSupport.provide(com.bitmovin.player.core.g1.g_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.loggerProvider));
                this.timelineProvider = ProviderSupport.provide(new q_2(playlistComponent.t0));
                this.signalProvider = ProviderSupport.provide(SignalModule.instance);
                this.metadataProvider = ProviderSupport.provide(new com.bitmovin.player.core.h1.m_2(this.timelineProvider, this.signalProvider));
                this.playlistProvider = ProviderSupport.provide(o.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new com.bitmovin.player.core.p.f0_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w));
                this.segmentProvider = ProviderSupport.provide(com.bitmovin.player.core.v.e_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w));
                this.sessionProvider3 = ProviderSupport.provide(com.bitmovin.player.core.h0.i_2.a(this.sourceUrl, playerComponent.b, playlistComponent.e, playlistComponent.g, playlistComponent.w0, this.playerConfigProvider));
                this.eventSourceProvider = ProviderSupport.provide(new v_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.s));
                this.errorProvider = ProviderSupport.provide(new com.bitmovin.player.core.f.o(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.d_2(this.sourceUrl, this.sourceFactoryProvider));
                this.trackProvider = ProviderSupport.provide(new a0_2(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.w));
                this.qualityProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.o(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.r, playerComponent.l));
                this.bitrateProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.b_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.r_2(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.r, playerComponent.l));
                this.seekProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.m_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l));
                this.liveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.e_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.o(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.k_2(this.sourceFactoryProvider, playerComponent.r, playerComponent.l));
                this.textTrackProvider = ProviderSupport.provide(new com.bitmovin.player.core.z0.e_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l));
                // Same positional argument list as in case 0. The only difference is that the
                // playlist host field Q takes the third slot.
                this.playerProvider = ProviderSupport.provide(d1_2.a(playerComponent.w, this.sourceFactoryProvider, playlistComponent.Q, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                return;
            }
            case 2: {
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new x_2(this.sourceUrl));
                // Case 2 casts to the b0_2 and c0 hosts set by the variant 2 constructors. Its
                // player host field names mostly match case 1, but its playlist host field names
                // differ: c0, e0, f0 and b0.
                b0_2 playlistComponent = (b0_2) this.playlistHost;
                this.sourceFactoryProvider = ProviderSupport.provide(new g_2(playlistComponent.e, this.configProvider));
                q21 emitterAware = q21.a(playerEventEmitterAware);
                c0 playerComponent = (c0) this.playerEngine;
                this.playerConfigProvider = ProviderSupport.provide(new j1(emitterAware, playerComponent.f));
                this.dataProvider = ProviderSupport.provide(new j_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new com.bitmovin.player.core.h.h_2(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.g));
                this.loggerBridgeProvider = ProviderSupport.provide(new b_2(playerComponent.j));
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.c_3, this.playerConfigProvider));
                this.requestProvider = ProviderSupport.provide(new f_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                this.connectionProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.h_2(playerComponent.b, this.sourceUrl, playlistComponent.g, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new i_2(this.sourceUrl, playlistComponent.g, this.loggerBridgeProvider, this.scopeProvider));
                this.deviceInfoProvider = ProviderSupport.provide(PlaybackModule.instance);
                this.trackMapperProvider = ProviderSupport.provide(com.bitmovin.player.core.y0.i_2.a(this.sourceUrl, playlistComponent.g, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                this.pipelineProvider = ProviderSupport.provide(com.bitmovin.player.core.x0.f_2.a(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                this.loaderProvider = ProviderSupport.provide(new com.bitmovin.player.core.h0.f_2(playerComponent.j));
                this.streamProvider = ProviderSupport.provide(new k_2(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                this.bufferManagerProvider = ProviderSupport.provide(com.bitmovin.player.core.f.m_2.a(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l, this.streamProvider, playerComponent.w, this.playerConfigProvider, playerComponent.O));
                this.sourceProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.k_2(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                this.playbackProvider = ProviderSupport.provide(com.bitmovin.player.core.h0.x_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, playerComponent.w, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.r, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(QueueHolder.instance);
                this.handlerProvider = ProviderSupport.provide(new com.bitmovin.player.core.b1.d_2(playerComponent.Q, playerComponent.l));
                this.contextProvider = ProviderSupport.provide(ContextModule.instance);
                this.threadProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.b_2(this.contextProvider));
                this.rendererProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.g_2(this.handlerProvider, this.threadProvider, this.scopeProvider));
                this.subtitleRenderer = ProviderSupport.provide(new com.bitmovin.player.core.d1.c(playerComponent.l, this.handlerProvider, this.scopeProvider, playlistComponent.c0));
                this.clockProvider = ProviderSupport.provide(ClockModule.instance);
                this.bufferProvider = ProviderSupport.provide(new com.bitmovin.player.core.j0.i_2(this.clockProvider));
                // Here e0 and c0 fill the playlist host slots, and the player host field N fills
                // the slot that case 1 fills with R.
                this.httpClientProvider = ProviderSupport.provide(com.bitmovin.player.core.b1.g_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.g, playerComponent.b, playerComponent.w, playerComponent.N, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.e0, playlistComponent.c0, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(LoggerModule.instance);
                this.schedulerProvider = ProviderSupport.provide(SchedulerModule.instance);
                this.executorProvider = ProviderSupport.provide(ExecutorModule.instance);
                this.eventEmitterProvider = ProviderSupport.provide(new w0_2(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                this.coreProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.e_2(playerComponent.c_3, playerComponent.j, playerComponent.v));
                this.cryptoProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.h_2.a(playerComponent.j, playerComponent.R, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                this.textProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.k_2(this.scopeProvider, playerComponent.w));
                this.networkProvider = ProviderSupport.provide(new n_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                this.mediaSourceProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.i_2.a(this.sourceUrl, playerComponent.b, playerComponent.e, playlistComponent.g, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.b_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.metadataProvider2 = ProviderSupport.provide(com.bitmovin.player.core.g1.c.a(playerComponent.l, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.executorProvider));
                this.manifestProvider = ProviderSupport.provide(com.bitmovin.player.core.g1.g_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.loggerProvider));
                this.timelineProvider = ProviderSupport.provide(new q_2(playlistComponent.c0));
                this.signalProvider = ProviderSupport.provide(SignalModule.instance);
                this.metadataProvider = ProviderSupport.provide(new com.bitmovin.player.core.h1.m_2(this.timelineProvider, this.signalProvider));
                this.playlistProvider = ProviderSupport.provide(o.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new com.bitmovin.player.core.p.f0_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w));
                this.segmentProvider = ProviderSupport.provide(com.bitmovin.player.core.v.e_2.a(this.sourceUrl, playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.w));
                this.sessionProvider3 = ProviderSupport.provide(com.bitmovin.player.core.h0.i_2.a(this.sourceUrl, playerComponent.b, playlistComponent.e, playlistComponent.g, playlistComponent.f0, this.playerConfigProvider));
                this.eventSourceProvider = ProviderSupport.provide(new v_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.s));
                this.errorProvider = ProviderSupport.provide(new com.bitmovin.player.core.f.o(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.d_2(this.sourceUrl, this.sourceFactoryProvider));
                this.trackProvider = ProviderSupport.provide(new a0_2(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.w));
                this.qualityProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.o(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.r, playerComponent.l));
                this.bitrateProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.b_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.r_2(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.r, playerComponent.l));
                this.seekProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.m_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l));
                this.liveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.e_2(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.o(playerComponent.l, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.k_2(this.sourceFactoryProvider, playerComponent.r, playerComponent.l));
                this.textTrackProvider = ProviderSupport.provide(new com.bitmovin.player.core.z0.e_2(this.sourceUrl, this.sourceFactoryProvider, playerComponent.l));
                this.playerProvider = ProviderSupport.provide(d1_2.a(playerComponent.w, this.sourceFactoryProvider, playlistComponent.b0, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                return;
            }
            // No constructor shown sets variant to 3. This branch runs only if the public field
            // has been changed before initialize is called again.
            case 3:
                initializeWithoutModules(sourceUrl, playerEventEmitterAware);
                return;
            // Covers every other variant value. No host field is read here, so no cast can fail.
            default:
                initializeWithoutModulesFallback(sourceUrl, playerEventEmitterAware);
                return;
        }
    }

    // Builds the graph with every module-supplied dependency left null.
    private final void initializeWithoutModules(String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        this.sourceUrl = q21.a(sourceUrl);
        this.configProvider = ProviderSupport.provide(new x_2(this.sourceUrl));
        // Passes null where the host branches pass the playlist host field e.
        this.sourceFactoryProvider = ProviderSupport.provide(new g_2(null, this.configProvider));
        q21 emitterAware = q21.a(playerEventEmitterAware);
        // Passes null where the host branches pass the player host field f.
        this.playerConfigProvider = ProviderSupport.provide(new j1(emitterAware, null));
        this.dataProvider = ProviderSupport.provide(new j_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.eventSchedulerProvider = ProviderSupport.provide(new com.bitmovin.player.core.h.h_2(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, null));
        this.loggerBridgeProvider = ProviderSupport.provide(new b_2(null));
        this.scopeProvider = ProviderSupport.provide(new d_2(null, this.playerConfigProvider));
        this.requestProvider = ProviderSupport.provide(new f_2(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
        this.connectionProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.h_2(null, this.sourceUrl, null, this.looperProvider));
        this.mediaProvider = ProviderSupport.provide(new i_2(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.deviceInfoProvider = ProviderSupport.provide(PlaybackModule.instance);
        this.trackMapperProvider = ProviderSupport.provide(com.bitmovin.player.core.y0.i_2.a(this.sourceUrl, null, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
        this.pipelineProvider = ProviderSupport.provide(com.bitmovin.player.core.x0.f_2.a(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
        this.loaderProvider = ProviderSupport.provide(new com.bitmovin.player.core.h0.f_2(null));
        this.streamProvider = ProviderSupport.provide(new k_2(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
        this.bufferManagerProvider = ProviderSupport.provide(com.bitmovin.player.core.f.m_2.a(this.sourceUrl, this.sourceFactoryProvider, null, this.streamProvider, null, this.playerConfigProvider, null));
        this.sourceProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.k_2(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
        this.playbackProvider = ProviderSupport.provide(com.bitmovin.player.core.h0.x_2.a(this.sourceUrl, null, this.sourceFactoryProvider, null, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, null, this.playerConfigProvider));
        this.queueProvider = ProviderSupport.provide(QueueHolder.instance);
        this.handlerProvider = ProviderSupport.provide(new com.bitmovin.player.core.b1.d_2(null, null));
        this.contextProvider = ProviderSupport.provide(ContextModule.instance);
        this.threadProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.b_2(this.contextProvider));
        this.rendererProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.g_2(this.handlerProvider, this.threadProvider, this.scopeProvider));
        this.subtitleRenderer = ProviderSupport.provide(new com.bitmovin.player.core.d1.c(null, this.handlerProvider, this.scopeProvider, null));
        this.clockProvider = ProviderSupport.provide(ClockModule.instance);
        this.bufferProvider = ProviderSupport.provide(new com.bitmovin.player.core.j0.i_2(this.clockProvider));
        // Of the fifteen arguments, the seven host slots are null. The provider arguments and the
        // module-singleton arguments are the same as in the host branches.
        this.httpClientProvider = ProviderSupport.provide(com.bitmovin.player.core.b1.g_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, null, null, null, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, null, null, this.bufferProvider));
        this.loggerProvider = ProviderSupport.provide(LoggerModule.instance);
        this.schedulerProvider = ProviderSupport.provide(SchedulerModule.instance);
        this.executorProvider = ProviderSupport.provide(ExecutorModule.instance);
        this.eventEmitterProvider = ProviderSupport.provide(new w0_2(this.loggerProvider, this.schedulerProvider, this.executorProvider));
        this.coreProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.e_2(null, null, null));
        this.cryptoProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.h_2.a(null, null, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
        this.textProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.k_2(this.scopeProvider, null));
        this.networkProvider = ProviderSupport.provide(new n_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
        this.mediaSourceProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.i_2.a(this.sourceUrl, null, null, null, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
        this.qualityWatcherProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.b_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.metadataProvider2 = ProviderSupport.provide(com.bitmovin.player.core.g1.c.a(null, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null, this.executorProvider));
        this.manifestProvider = ProviderSupport.provide(com.bitmovin.player.core.g1.g_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.loggerProvider));
        this.timelineProvider = ProviderSupport.provide(new q_2(null));
        this.signalProvider = ProviderSupport.provide(SignalModule.instance);
        this.metadataProvider = ProviderSupport.provide(new com.bitmovin.player.core.h1.m_2(this.timelineProvider, this.signalProvider));
        this.playlistProvider = ProviderSupport.provide(o.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
        this.metadataProvider3 = ProviderSupport.provide(new com.bitmovin.player.core.p.f0_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.segmentProvider = ProviderSupport.provide(com.bitmovin.player.core.v.e_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.sessionProvider3 = ProviderSupport.provide(com.bitmovin.player.core.h0.i_2.a(this.sourceUrl, null, null, null, null, this.playerConfigProvider));
        this.eventSourceProvider = ProviderSupport.provide(new v_2(this.sourceUrl, this.sourceFactoryProvider, null));
        this.errorProvider = ProviderSupport.provide(new com.bitmovin.player.core.f.o(this.sourceFactoryProvider, this.eventSourceProvider));
        this.stateProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.d_2(this.sourceUrl, this.sourceFactoryProvider));
        this.trackProvider = ProviderSupport.provide(new a0_2(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, null));
        this.qualityProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.o(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.bitrateProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.b_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.abrProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.r_2(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.seekProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.m_2(this.sourceUrl, this.sourceFactoryProvider, null));
        this.liveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.e_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.adaptiveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.o(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.ssaiProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.k_2(this.sourceFactoryProvider, null, null));
        this.textTrackProvider = ProviderSupport.provide(new com.bitmovin.player.core.z0.e_2(this.sourceUrl, this.sourceFactoryProvider, null));
        // The first and third arguments are null in place of host fields. The remaining
        // twenty-eight provider arguments are the fields assigned above.
        this.playerProvider = ProviderSupport.provide(d1_2.a(null, this.sourceFactoryProvider, null, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
    }

    // Same graph as initializeWithoutModules, used for any other variant value.
    private final void initializeWithoutModulesFallback(String sourceUrl, com.bitmovin.player.core.w.a_2 playerEventEmitterAware) {
        this.sourceUrl = q21.a(sourceUrl);
        this.configProvider = ProviderSupport.provide(new x_2(this.sourceUrl));
        this.sourceFactoryProvider = ProviderSupport.provide(new g_2(null, this.configProvider));
        q21 emitterAware = q21.a(playerEventEmitterAware);
        this.playerConfigProvider = ProviderSupport.provide(new j1(emitterAware, null));
        this.dataProvider = ProviderSupport.provide(new j_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.eventSchedulerProvider = ProviderSupport.provide(new com.bitmovin.player.core.h.h_2(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, null));
        this.loggerBridgeProvider = ProviderSupport.provide(new b_2(null));
        this.scopeProvider = ProviderSupport.provide(new d_2(null, this.playerConfigProvider));
        this.requestProvider = ProviderSupport.provide(new f_2(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
        this.connectionProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.h_2(null, this.sourceUrl, null, this.looperProvider));
        this.mediaProvider = ProviderSupport.provide(new i_2(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.deviceInfoProvider = ProviderSupport.provide(PlaybackModule.instance);
        this.trackMapperProvider = ProviderSupport.provide(com.bitmovin.player.core.y0.i_2.a(this.sourceUrl, null, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
        this.pipelineProvider = ProviderSupport.provide(com.bitmovin.player.core.x0.f_2.a(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
        this.loaderProvider = ProviderSupport.provide(new com.bitmovin.player.core.h0.f_2(null));
        this.streamProvider = ProviderSupport.provide(new k_2(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
        this.bufferManagerProvider = ProviderSupport.provide(com.bitmovin.player.core.f.m_2.a(this.sourceUrl, this.sourceFactoryProvider, null, this.streamProvider, null, this.playerConfigProvider, null));
        this.sourceProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.k_2(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
        this.playbackProvider = ProviderSupport.provide(com.bitmovin.player.core.h0.x_2.a(this.sourceUrl, null, this.sourceFactoryProvider, null, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, null, this.playerConfigProvider));
        this.queueProvider = ProviderSupport.provide(QueueHolder.instance);
        this.handlerProvider = ProviderSupport.provide(new com.bitmovin.player.core.b1.d_2(null, null));
        this.contextProvider = ProviderSupport.provide(ContextModule.instance);
        this.threadProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.b_2(this.contextProvider));
        this.rendererProvider = ProviderSupport.provide(new com.bitmovin.player.core.e1.g_2(this.handlerProvider, this.threadProvider, this.scopeProvider));
        this.subtitleRenderer = ProviderSupport.provide(new com.bitmovin.player.core.d1.c(null, this.handlerProvider, this.scopeProvider, null));
        this.clockProvider = ProviderSupport.provide(ClockModule.instance);
        this.bufferProvider = ProviderSupport.provide(new com.bitmovin.player.core.j0.i_2(this.clockProvider));
        this.httpClientProvider = ProviderSupport.provide(com.bitmovin.player.core.b1.g_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, null, null, null, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, null, null, this.bufferProvider));
        this.loggerProvider = ProviderSupport.provide(LoggerModule.instance);
        this.schedulerProvider = ProviderSupport.provide(SchedulerModule.instance);
        this.executorProvider = ProviderSupport.provide(ExecutorModule.instance);
        this.eventEmitterProvider = ProviderSupport.provide(new w0_2(this.loggerProvider, this.schedulerProvider, this.executorProvider));
        this.coreProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.e_2(null, null, null));
        this.cryptoProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.h_2.a(null, null, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
        this.textProvider = ProviderSupport.provide(new com.bitmovin.player.core.l0.k_2(this.scopeProvider, null));
        this.networkProvider = ProviderSupport.provide(new n_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
        this.mediaSourceProvider = ProviderSupport.provide(com.bitmovin.player.core.l0.i_2.a(this.sourceUrl, null, null, null, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
        this.qualityWatcherProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.b_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.metadataProvider2 = ProviderSupport.provide(com.bitmovin.player.core.g1.c.a(null, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null, this.executorProvider));
        this.manifestProvider = ProviderSupport.provide(com.bitmovin.player.core.g1.g_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.loggerProvider));
        this.timelineProvider = ProviderSupport.provide(new q_2(null));
        this.signalProvider = ProviderSupport.provide(SignalModule.instance);
        this.metadataProvider = ProviderSupport.provide(new com.bitmovin.player.core.h1.m_2(this.timelineProvider, this.signalProvider));
        this.playlistProvider = ProviderSupport.provide(o.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
        this.metadataProvider3 = ProviderSupport.provide(new com.bitmovin.player.core.p.f0_2(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.segmentProvider = ProviderSupport.provide(com.bitmovin.player.core.v.e_2.a(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.sessionProvider3 = ProviderSupport.provide(com.bitmovin.player.core.h0.i_2.a(this.sourceUrl, null, null, null, null, this.playerConfigProvider));
        this.eventSourceProvider = ProviderSupport.provide(new v_2(this.sourceUrl, this.sourceFactoryProvider, null));
        this.errorProvider = ProviderSupport.provide(new com.bitmovin.player.core.f.o(this.sourceFactoryProvider, this.eventSourceProvider));
        this.stateProvider = ProviderSupport.provide(new com.bitmovin.player.core.x0.d_2(this.sourceUrl, this.sourceFactoryProvider));
        this.trackProvider = ProviderSupport.provide(new a0_2(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, null));
        this.qualityProvider = ProviderSupport.provide(new com.bitmovin.player.core.f1.o(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.bitrateProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.b_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.abrProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.r_2(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.seekProvider = ProviderSupport.provide(new com.bitmovin.player.core.a1.m_2(this.sourceUrl, this.sourceFactoryProvider, null));
        this.liveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.e_2(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.adaptiveProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.o(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.ssaiProvider = ProviderSupport.provide(new com.bitmovin.player.core.y0.k_2(this.sourceFactoryProvider, null, null));
        this.textTrackProvider = ProviderSupport.provide(new com.bitmovin.player.core.z0.e_2(this.sourceUrl, this.sourceFactoryProvider, null));
        this.playerProvider = ProviderSupport.provide(d1_2.a(null, this.sourceFactoryProvider, null, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
    }

    /**
     * Returns the object from playerProvider, cast to c1. Every variant branch makes the same
     * call. It depends on initialize having assigned playerProvider, which each constructor does
     * before returning. The cast throws ClassCastException if the provider yields anything other
     * than a c1.
     */
    @Override
    public final c1 a() {
        switch (this.variant) {
            case 0:
                return (c1) this.playerProvider.get();
            case 1:
                return (c1) this.playerProvider.get();
            case 2:
                return (c1) this.playerProvider.get();
            case 3:
                return (c1) this.playerProvider.get();
            default:
                return (c1) this.playerProvider.get();
        }
    }
}
