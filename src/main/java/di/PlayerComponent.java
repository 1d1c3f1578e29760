/*
 * Wires a per-source graph of javax.inject Provider objects and returns its final product, a
 * SourceBundle, from a(). Each constructor stores a player host and a playlist host, records a
 * variant code for that pair of concrete types, and then calls initialize. Initialize casts the
 * hosts back to that pair and assigns the provider fields in sequence, each built from host fields
 * and from fields assigned above it. These fields are the shared state, so the order of assignment
 * is the dependency order. Variant must be set before initialize runs, and initialize must finish
 * before a() is called.
 */
package di;

import com.bitmovin.player.core.audioquality.AudioQualityFilterFactory;
import com.bitmovin.player.core.audioquality.AudioQualityObserverFactory;
import com.bitmovin.player.core.audiotracks.AudioTrackChangeNotifierFactory;
import com.bitmovin.player.core.audiotracks.AudioTrackIdStorageFactory;
import com.bitmovin.player.core.audiotracks.DefaultAudioTrackMapperFactory;
import com.bitmovin.player.core.audiotracks.SourceStateObserverFactory;
import com.bitmovin.player.core.audiotracks.TrackSelectionObserverFactory;
import com.bitmovin.player.core.buffer.BufferLevelProviderFactory;
import com.bitmovin.player.core.buffer.BufferPositionTranslatorFactory;
import com.bitmovin.player.core.buffer.DefaultBufferLevelProviderFactory;
import com.bitmovin.player.core.buffer.DefaultSourceFactory;
import com.bitmovin.player.core.dash.BaseUrlExclusionSelectorFactory;
import com.bitmovin.player.core.datasource.DataSourceFactoryProvider_Factory;
import com.bitmovin.player.core.datasource.MediaSourceFactoryProvider_Factory;
import com.bitmovin.player.core.datasource.MediaSourceProvider_Factory;
import com.bitmovin.player.core.datasource.SubtitleTrackFilterFactory;
import com.bitmovin.player.core.daterange.DateRangeDurationResolverFactory;
import com.bitmovin.player.core.daterange.DateRangeMetadataParserFactory;
import com.bitmovin.player.core.daterange.DateRangeMetadataSourceFactory;
import com.bitmovin.player.core.daterange.HlsDateRangeParserFactory;
import com.bitmovin.player.core.di.ItemComponent;
import com.bitmovin.player.core.di.PlayerComponent2;
import com.bitmovin.player.core.di.PlayerComponent3;
import com.bitmovin.player.core.di.PlayerEngine;
import com.bitmovin.player.core.di.PlaylistComponent;
import com.bitmovin.player.core.di.PlaylistComponent1;
import com.bitmovin.player.core.di.PlaylistComponent2;
import com.bitmovin.player.core.di.PlaylistComponent3;
import com.bitmovin.player.core.di2.BaseUrlExclusionListFactory;
import com.bitmovin.player.core.di2.EventEmitterFactory;
import com.bitmovin.player.core.di2.ScheduleCompositeFactory;
import com.bitmovin.player.core.di2.SortedEventBufferFactory;
import com.bitmovin.player.core.di2.SortedEventBufferFactory2;
import com.bitmovin.player.core.di2.SortedEventBufferFactory3;
import com.bitmovin.player.core.di2.WebvttDecoderFactory;
import com.bitmovin.player.core.drm2.DrmEventCollectorFactory;
import com.bitmovin.player.core.events.PlayerEventEmitterAware;
import com.bitmovin.player.core.hls.HlsComponentsFactory;
import com.bitmovin.player.core.media.quality.VideoQualityControllerFactory;
import com.bitmovin.player.core.media.quality.VideoQualityFilterFactory;
import com.bitmovin.player.core.media.quality.VideoQualityWatcherFactory;
import com.bitmovin.player.core.playback3.SourceSessionFactory;
import com.bitmovin.player.core.playback3.SourceTrackerFactory;
import com.bitmovin.player.core.r.d_2;
import com.bitmovin.player.core.source.PlayerCoreFactory;
import com.bitmovin.player.core.source.SourceBundle;
import com.bitmovin.player.core.source.SourceItemFactory;
import com.bitmovin.player.core.source2.ConfigServiceProvider_Factory;
import com.bitmovin.player.core.source2.MediaSourceStateAggregatorFactory;
import com.bitmovin.player.core.source2.SourceDrmSessionProvider_Factory;
import com.bitmovin.player.core.source3.AudioTrackQualityUpdater_Factory;
import com.bitmovin.player.core.source3.DownloadQualityTracker_Factory;
import com.bitmovin.player.core.source3.TrackChangeHandlerProvider;
import com.bitmovin.player.core.source3.TrackManagerProvider;
import com.bitmovin.player.core.source3.TrackSelectionControllerProvider;
import com.bitmovin.player.core.source3.TrackSupportFilterProvider;
import com.bitmovin.player.core.state.PlaybackStoreFactory;
import com.bitmovin.player.core.state.SourceStoreFactory2;
import com.bitmovin.player.core.subtitle.SourceSubtitleLoaderFactory;
import com.bitmovin.player.core.subtitle.SubtitleSessionFactory;
import com.bitmovin.player.core.subtitle.SubtitleSourceFactory;
import com.bitmovin.player.core.subtitle.SubtitleTrackResolverFactory;
import com.bitmovin.player.core.sync.DashSourceHandlerFactory;
import com.bitmovin.player.core.sync.HlsSourceHandlerFactory2;
import com.bitmovin.player.core.thumbnail.AssetFileLoaderFactory;
import com.bitmovin.player.core.thumbnail.SourceThumbnailProviderFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailTimelineStoreFactory;
import com.bitmovin.player.core.thumbnail3.ThumbnailManagerFactory;
import com.bitmovin.player.core.thumbnail3.WebVttThumbnailParserFactory;

import com.google.android.gms.internal.ads.q21;

import app.listeners.ComponentHolder;
import providers.ProviderSupport;

import javax.inject.Provider;

/**
 * Implements ItemComponent by overriding its a() method. The source URL string is fixed when an
 * instance is constructed, and every provider built for that instance captures it, so each
 * instance serves one source for the host pair it was given.
 */
public final class PlayerComponent implements ItemComponent {
    /**
     * Declared as the PlaylistComponent interface, but initialize casts it to PlaylistComponent2,
     * PlaylistComponent3 or PlaylistComponent1 for variants 0, 1 and 2. Each constructor takes the
     * matching concrete parameter type, so the compiler enforces the pairing at construction time.
     * Because the field is final, only those constructors can set it.
     */
    public final PlaylistComponent playlistHost;
    /**
     * Holds the player host, paired with playlistHost. Variant 0 casts it to PlayerComponent2,
     * variant 1 to PlayerComponent3 and variant 2 to core.di.PlayerComponent. Initialize reads
     * many provider fields off the cast result, and the field names differ for each host type.
     */
    public final PlayerEngine playerEngine;
    /**
     * Despite its name, this field holds the provider built by HlsComponentsFactory.
     * SourceThumbnailProviderFactory takes it in its twelfth slot, so it must be assigned before
     * httpClientProvider.
     */
    public Provider subtitleRenderer;
    /**
     * Holds the BaseUrlExclusionListFactory provider. Two later lines read it: the
     * BaseUrlExclusionSelectorFactory that fills bufferProvider, and
     * MediaSourceFactoryProvider_Factory in cryptoProvider. Both must stay below its assignment.
     */
    public Provider clockProvider;
    public Provider bufferProvider;
    /**
     * Holds the SourceThumbnailProviderFactory provider, the largest thumbnail-side dependency.
     * PlayerCoreFactory takes it as its sixth argument.
     */
    public Provider httpClientProvider;
    /**
     * loggerProvider, schedulerProvider and executorProvider hold the three
     * SortedEventBufferFactory variants. Besides feeding ScheduleCompositeFactory, each has one
     * more reader: loggerProvider goes to HlsSourceHandlerFactory2, schedulerProvider to
     * DateRangeMetadataSourceFactory and executorProvider to DashSourceHandlerFactory.
     */
    public Provider loggerProvider;
    public Provider schedulerProvider;
    public Provider executorProvider;
    /**
     * Holds the ScheduleCompositeFactory provider, which combines the three event buffer providers
     * above it. PlayerCoreFactory takes it in its seventh slot.
     */
    public Provider eventEmitterProvider;
    /**
     * Holds the DataSourceFactoryProvider_Factory provider, which reads three player host values.
     * Its only reader is mediaSourceProvider.
     */
    public Provider coreProvider;
    public Provider cryptoProvider;
    public Provider textProvider;
    public Provider networkProvider;
    /**
     * Holds the MediaSourceProvider_Factory provider. It combines playbackProvider, coreProvider,
     * cryptoProvider, textProvider and networkProvider, so those five must be assigned before it.
     */
    public Provider mediaSourceProvider;
    public Provider qualityWatcherProvider;
    /**
     * Holds the DashSourceHandlerFactory provider, which fills the tenth slot of
     * PlayerCoreFactory.
     */
    public Provider metadataProvider2;
    /**
     * Holds the HlsSourceHandlerFactory2 provider and is this component's own field. The player
     * host type in case 0 has a field with the same name, and MediaSourceProvider_Factory reads
     * that host field, not this one.
     */
    public Provider manifestProvider;
    /**
     * timelineProvider (HlsDateRangeParserFactory) and signalProvider
     * (DateRangeDurationResolverFactory) feed metadataProvider (DateRangeMetadataParserFactory).
     * DateRangeMetadataSourceFactory then takes metadataProvider and assigns the result to
     * playlistProvider.
     */
    public Provider timelineProvider;
    public Provider signalProvider;
    public Provider metadataProvider;
    public Provider playlistProvider;
    public Provider metadataProvider3;
    public Provider segmentProvider;
    /**
     * Holds the SourceDrmSessionProvider_Factory provider. In the host-backed branches it reads
     * three playlist host fields, including drmSessionManagerProvider.
     */
    public Provider sessionProvider3;
    /**
     * Holds the BufferLevelProviderFactory provider. Its only reader is errorProvider, which wraps
     * it with DefaultBufferLevelProviderFactory, and PlayerCoreFactory receives errorProvider.
     */
    public Provider eventSourceProvider;
    public Provider errorProvider;
    public Provider stateProvider;
    public Provider trackProvider;
    /**
     * Typed q21, not String. It holds the result of q21.a applied to the constructor's URL string,
     * and that single object is passed to most factories in the graph, usually as their first
     * argument.
     */
    public q21 sourceUrl;
    public Provider qualityProvider;
    /**
     * Holds the SourceStoreFactory2 provider, built from sourceUrl alone. It is the first provider
     * assigned because PlaybackStoreFactory needs it.
     */
    public Provider configProvider;
    public Provider bitrateProvider;
    /**
     * Holds the PlaybackStoreFactory provider. Most factories assigned after it take it as an
     * argument, so it has to be among the first fields set.
     */
    public Provider sourceFactoryProvider;
    public Provider abrProvider;
    /**
     * Despite its name, this field holds the EventEmitterFactory provider, built from the wrapped
     * PlayerEventEmitterAware argument. Like sourceFactoryProvider, many later factories read it.
     */
    public Provider playerConfigProvider;
    public Provider seekProvider;
    /**
     * Holds the SourceTrackerFactory provider. PlayerCoreFactory takes it in its fourth slot.
     */
    public Provider dataProvider;
    public Provider liveProvider;
    /**
     * Holds the SourceItemFactory provider. Its only reader is MediaSourceStateAggregatorFactory,
     * which builds playbackProvider.
     */
    public Provider eventSchedulerProvider;
    public Provider adaptiveProvider;
    public Provider loggerBridgeProvider;
    public Provider ssaiProvider;
    /**
     * Holds the d_2 provider, built from a host context value and playerConfigProvider. Many
     * thumbnail, track and date-range factories take it. PlayerCoreFactory takes it as its last
     * argument.
     */
    public Provider scopeProvider;
    public Provider textTrackProvider;
    public Provider requestProvider;
    /**
     * This is the end product of the graph. PlayerCoreFactory assigns it as the last step in each
     * branch, and a() reads it.
     */
    public Provider playerProvider;
    /**
     * Holds provide applied to the static ComponentHolder.instance instead of a newly built
     * factory. Within this class, its only reader is SubtitleTrackResolverFactory in
     * connectionProvider.
     */
    public Provider looperProvider;
    public Provider connectionProvider;
    public Provider mediaProvider;
    public Provider deviceInfoProvider;
    public Provider trackMapperProvider;
    /**
     * Holds the TrackChangeHandlerProvider provider, which joins the video filter, subtitle
     * resolver and audio mapper chains. It is read by both playbackProvider and trackProvider.
     */
    public Provider pipelineProvider;
    /**
     * Holds the ConfigServiceProvider_Factory provider, built from the host environment value. It
     * is read three times: by streamProvider, by cryptoProvider and in the sixteenth slot of
     * PlayerCoreFactory.
     */
    public Provider loaderProvider;
    public Provider streamProvider;
    public Provider bufferManagerProvider;
    public Provider sourceProvider;
    /**
     * Holds the MediaSourceStateAggregatorFactory provider, the factory with ten arguments. Both
     * mediaSourceProvider and PlayerCoreFactory read it, so it must come before both.
     */
    public Provider playbackProvider;
    /**
     * queueProvider, handlerProvider, contextProvider, threadProvider and rendererProvider form
     * the thumbnail chain. WebvttDecoderFactory feeds WebVttThumbnailParserFactory, and
     * ThumbnailManagerFactory then combines the asset loader, the parser and scopeProvider.
     */
    public Provider queueProvider;
    public Provider handlerProvider;
    public Provider contextProvider;
    public Provider threadProvider;
    public Provider rendererProvider;

    /**
     * Selects the branch in initialize and in a(). Each constructor sets it to 0, 1 or 2. Because
     * the field is public and mutable, another value only takes effect if it is assigned before
     * initialize is called again.
     */
    public int variant;

    // The trailing int only selects this overload; its value is not used.
    public PlayerComponent(PlayerComponent3 playerComponent, PlaylistComponent3 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware, int ignored) {
        // Delegates to the four-argument constructor below, which sets variant to 1. The int is
        // dropped before initialize runs. For example, passing 9 still builds the variant 1 graph.
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant before calling initialize because initialize switches on it. Reordering these
     * lines would run the branch for variant 0, which casts to PlaylistComponent2 and
     * PlayerComponent2 and would throw ClassCastException for these host types.
     */
    public PlayerComponent(PlayerComponent3 playerComponent, PlaylistComponent3 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        this.variant = 1;
        // Both host fields must be assigned before initialize, which casts them and reads their
        // fields. Casting a null host would succeed, and the first field access on it would then
        // throw NullPointerException.
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        // The raw URL string and emitter are not stored here. Initialize wraps each one with
        // q21.a, keeps the URL result in sourceUrl and keeps the emitter result only in a local
        // variable.
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Forwards to the four-argument overload for the core.di.PlayerComponent and
     * PlaylistComponent1 pair. That overload sets variant to 2, and the int argument is dropped in
     * the same way as in the variant 1 overload.
     */
    public PlayerComponent(com.bitmovin.player.core.di.PlayerComponent playerComponent, PlaylistComponent1 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware, int ignored) {
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant to 2 before initialize for the same reason as the variant 1 constructor. The
     * hosts must be core.di.PlayerComponent and PlaylistComponent1 to survive the casts in case 2.
     */
    public PlayerComponent(com.bitmovin.player.core.di.PlayerComponent playerComponent, PlaylistComponent1 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        this.variant = 2;
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        // Runs after both hosts are set, so the case 2 casts inside initialize see the objects
        // passed in here.
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Forwards to the PlayerComponent2 and PlaylistComponent2 overload, which sets variant to 0.
     * The int argument goes unused.
     */
    public PlayerComponent(PlayerComponent2 playerComponent, PlaylistComponent2 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware, int ignored) {
        this(playerComponent, playlistComponent, sourceUrl, playerEventEmitterAware);
    }

    /**
     * Sets variant to 0 before initialize. The hosts must be PlayerComponent2 and
     * PlaylistComponent2 to match the casts in case 0.
     */
    public PlayerComponent(PlayerComponent2 playerComponent, PlaylistComponent2 playlistComponent, String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        this.variant = 0;
        this.playerEngine = playerComponent;
        this.playlistHost = playlistComponent;
        // Called last, so variant, playerEngine and playlistHost are already set when case 0 reads
        // them.
        initialize(sourceUrl, playerEventEmitterAware);
    }

    /**
     * Builds every provider field in dependency order. Each ProviderSupport.provide call receives
     * the provider fields that were already assigned above it. If a line is moved above one of its
     * inputs, that input is still null when read, and null is what gets captured. The three host
     * branches differ only in which host fields they read. For example, the scope provider passed
     * as the first argument of SourceTrackerFactory is read from settingsHolderProvider on
     * PlayerComponent2, from looperProvider on PlayerComponent3 and from scopeProvider on
     * core.di.PlayerComponent.
     */
    public final void initialize(String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        // Cases 0 to 2 use the typed hosts. Case 3 and default never read playerEngine or
        // playlistHost. For example, if variant were 7 before a call, control would go to default
        // and into initializeWithoutModulesFallback.
        switch (this.variant) {
            case 0: {
                // Assigned first because the next line reads this.sourceUrl. Reversing them would
                // pass SourceStoreFactory2 the old field value instead: null on the first run, or
                // the previous wrapper if initialize is called again.
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new SourceStoreFactory2(this.sourceUrl));
                // This cast is valid only while variant 0 matches a PlaylistComponent2 playlist
                // host. It is set up by the PlayerComponent2/PlaylistComponent2 constructors.
                PlaylistComponent2 playlistComponent = (PlaylistComponent2) this.playlistHost;
                // Needs configProvider from the line above and the playlist host
                // stateHolderProvider. From this point on, most factories take this provider.
                this.sourceFactoryProvider = ProviderSupport.provide(new PlaybackStoreFactory(playlistComponent.stateHolderProvider, this.configProvider));
                // Kept as a local rather than a field. Its only use is as the first argument of
                // EventEmitterFactory two lines below.
                q21 emitterAware = q21.a(playerEventEmitterAware);
                // The player host is cast after the playlist host. Both casts must match the pair
                // chosen by the constructor, or they fail before any host field is read.
                PlayerComponent2 playerComponent = (PlayerComponent2) this.playerEngine;
                // Combines the wrapped emitter with the host mainThreadEventEmitterProvider. The
                // result, stored in playerConfigProvider, is an input to most later factories, so
                // this line must stay near the top.
                this.playerConfigProvider = ProviderSupport.provide(new EventEmitterFactory(emitterAware, playerComponent.mainThreadEventEmitterProvider));
                // Case 0 reads settingsHolderProvider for the first argument of
                // SourceTrackerFactory. Many later factory calls in this branch read the same host
                // field, including DashSourceHandlerFactory and the subtitle, track and quality
                // factories.
                this.dataProvider = ProviderSupport.provide(new SourceTrackerFactory(playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new SourceItemFactory(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.sourceProviderImplProvider));
                // Built from the host playerEnvironmentProvider. Its only readers are the video
                // and audio quality filter factories, at requestProvider and mediaProvider.
                this.loggerBridgeProvider = ProviderSupport.provide(new TrackSupportFilterProvider(playerComponent.playerEnvironmentProvider));
                // scopeProvider must be assigned before requestProvider on the next line and
                // before every other factory call that takes it. Otherwise those calls would
                // receive null.
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.context, this.playerConfigProvider));
                // VideoQualityFilterFactory and AudioQualityFilterFactory, three lines below, take
                // the same four inputs in the same order. Only their outputs differ:
                // requestProvider feeds pipelineProvider, and mediaProvider feeds
                // trackMapperProvider.
                this.requestProvider = ProviderSupport.provide(new VideoQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                // Wraps the shared static ComponentHolder.instance instead of a new factory. The
                // same object is handed to provide by every branch and by every instance of this
                // class.
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                // Reads this.looperProvider, the field set on the line above, not any host field.
                // The host playerConfig field is passed as the first argument.
                this.connectionProvider = ProviderSupport.provide(new SubtitleTrackResolverFactory(playerComponent.playerConfig, this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new AudioQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                // AudioTrackIdStorageFactory takes no inputs, but three others read it:
                // DefaultAudioTrackMapperFactory, AudioTrackQualityUpdater_Factory and the
                // twenty-fifth slot of PlayerCoreFactory.
                this.deviceInfoProvider = ProviderSupport.provide(new AudioTrackIdStorageFactory());
                // Takes both mediaProvider and deviceInfoProvider, so the two lines above must
                // stay before it.
                this.trackMapperProvider = ProviderSupport.provide(DefaultAudioTrackMapperFactory.create(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                // Joins requestProvider, connectionProvider and trackMapperProvider. The whole
                // track chain starting at the TrackSupportFilterProvider line has to be finished
                // before this call.
                this.pipelineProvider = ProviderSupport.provide(TrackChangeHandlerProvider.create(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                // Reads the host playerEnvironmentProvider, which TrackSupportFilterProvider also
                // reads.
                this.loaderProvider = ProviderSupport.provide(new ConfigServiceProvider_Factory(playerComponent.playerEnvironmentProvider));
                this.streamProvider = ProviderSupport.provide(new BufferPositionTranslatorFactory(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                // Takes streamProvider, so it comes after BufferPositionTranslatorFactory is
                // built. It also reads three player
                // host fields, which the other branches take from different names.
                this.bufferManagerProvider = ProviderSupport.provide(DefaultSourceFactory.create(this.sourceUrl, this.sourceFactoryProvider, playerComponent.settingsHolderProvider, this.streamProvider, playerComponent.playbackEngineProvider, this.playerConfigProvider, playerComponent.imageHolderProvider));
                // Takes deviceInfoProvider, the same provider that DefaultAudioTrackMapperFactory
                // receives.
                this.sourceProvider = ProviderSupport.provide(new AudioTrackQualityUpdater_Factory(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                // Reads four fields assigned earlier: eventSchedulerProvider, pipelineProvider,
                // bufferManagerProvider and sourceProvider. It also reads three player host
                // fields. Its result feeds both mediaSourceProvider and PlayerCoreFactory.
                this.playbackProvider = ProviderSupport.provide(MediaSourceStateAggregatorFactory.create(this.sourceUrl, playerComponent.settingsHolderProvider, this.sourceFactoryProvider, playerComponent.playbackEngineProvider, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.bitmovinTrackSelectorProvider, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(new ThumbnailTimelineStoreFactory());
                // In case 0, the asset loader reads the host serverFactoryProvider and
                // settingsHolderProvider. The other two cases pass different host fields in both
                // slots.
                this.handlerProvider = ProviderSupport.provide(new AssetFileLoaderFactory(playerComponent.serverFactoryProvider, playerComponent.settingsHolderProvider));
                this.contextProvider = ProviderSupport.provide(new WebvttDecoderFactory());
                // Takes contextProvider, the WebvttDecoderFactory provider, so the decoder line
                // must stay above it.
                this.threadProvider = ProviderSupport.provide(new WebVttThumbnailParserFactory(this.contextProvider));
                // Needs handlerProvider, threadProvider and scopeProvider. All three are assigned
                // above this line.
                this.rendererProvider = ProviderSupport.provide(new ThumbnailManagerFactory(this.handlerProvider, this.threadProvider, this.scopeProvider));
                // HlsComponentsFactory shares handlerProvider with the thumbnail manager. Its
                // fourth argument in case 0 is the playlist host appHolderProvider.
                this.subtitleRenderer = ProviderSupport.provide(new HlsComponentsFactory(playerComponent.settingsHolderProvider, this.handlerProvider, this.scopeProvider, playlistComponent.appHolderProvider));
                this.clockProvider = ProviderSupport.provide(new BaseUrlExclusionListFactory());
                // Wraps clockProvider from the line above. This pair is needed before the large
                // SourceThumbnailProviderFactory call that follows.
                this.bufferProvider = ProviderSupport.provide(new BaseUrlExclusionSelectorFactory(this.clockProvider));
                // This factory takes fifteen arguments, and their order is positional. The
                // playlist host fields thumbnailFactoryHolderProvider and appHolderProvider go in
                // the thirteenth and fourteenth slots.
                this.httpClientProvider = ProviderSupport.provide(SourceThumbnailProviderFactory.create(this.sourceUrl, playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.sourceProviderImplProvider, playerComponent.playerConfig, playerComponent.playbackEngineProvider, playerComponent.contextServiceProvider, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.thumbnailFactoryHolderProvider, playlistComponent.appHolderProvider, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(new SortedEventBufferFactory());
                this.schedulerProvider = ProviderSupport.provide(new SortedEventBufferFactory2());
                this.executorProvider = ProviderSupport.provide(new SortedEventBufferFactory3());
                // Combines the three event buffer providers assigned on the preceding lines, in
                // the order logger, scheduler, executor.
                this.eventEmitterProvider = ProviderSupport.provide(new ScheduleCompositeFactory(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                // Reads three player host values: context, playerEnvironmentProvider and
                // dataSourceHolderProvider.
                this.coreProvider = ProviderSupport.provide(new DataSourceFactoryProvider_Factory(playerComponent.context, playerComponent.playerEnvironmentProvider, playerComponent.dataSourceHolderProvider));
                // Depends on loaderProvider and clockProvider, both assigned well above. It also
                // reads the host clockSynchronizationProvider.
                this.cryptoProvider = ProviderSupport.provide(MediaSourceFactoryProvider_Factory.create(playerComponent.playerEnvironmentProvider, playerComponent.clockSynchronizationProvider, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                // Takes scopeProvider and the host playbackEngineProvider. Its only reader is
                // mediaSourceProvider, two lines below.
                this.textProvider = ProviderSupport.provide(new SubtitleTrackFilterFactory(this.scopeProvider, playerComponent.playbackEngineProvider));
                this.networkProvider = ProviderSupport.provide(new DownloadQualityTracker_Factory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                // The third argument is the host field playerComponent.manifestProvider, not
                // this.manifestProvider. This component's own field is still unassigned at this
                // point, because HlsSourceHandlerFactory2 only fills it three lines below.
                this.mediaSourceProvider = ProviderSupport.provide(MediaSourceProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playerComponent.manifestProvider, playlistComponent.sourceProviderImplProvider, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new VideoQualityWatcherFactory(playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                // Reads executorProvider, one of the SortedEventBufferFactory providers assigned
                // above.
                this.metadataProvider2 = ProviderSupport.provide(DashSourceHandlerFactory.create(playerComponent.settingsHolderProvider, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.executorProvider));
                // Reads loggerProvider. From this line on, this.manifestProvider is set and can
                // fill the eleventh slot of PlayerCoreFactory.
                this.manifestProvider = ProviderSupport.provide(HlsSourceHandlerFactory2.create(this.sourceUrl, playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.loggerProvider));
                // Starts the date-range chain from the playlist host appHolderProvider. The chain
                // ends at playlistProvider, three lines below.
                this.timelineProvider = ProviderSupport.provide(new HlsDateRangeParserFactory(playlistComponent.appHolderProvider));
                this.signalProvider = ProviderSupport.provide(new DateRangeDurationResolverFactory());
                this.metadataProvider = ProviderSupport.provide(new DateRangeMetadataParserFactory(this.timelineProvider, this.signalProvider));
                // Takes schedulerProvider and metadataProvider, so it must follow both the event
                // buffer lines and the date-range parser line.
                this.playlistProvider = ProviderSupport.provide(DateRangeMetadataSourceFactory.create(this.sourceUrl, playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new SourceSessionFactory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                this.segmentProvider = ProviderSupport.provide(DrmEventCollectorFactory.create(this.sourceUrl, playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                // Three of its inputs come from the playlist host: stateHolderProvider,
                // sourceProviderImplProvider and drmSessionManagerProvider. The same three are
                // read in cases 1 and 2.
                this.sessionProvider3 = ProviderSupport.provide(SourceDrmSessionProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playlistComponent.stateHolderProvider, playlistComponent.sourceProviderImplProvider, playlistComponent.drmSessionManagerProvider, this.playerConfigProvider));
                // Reads the host clockHolderProvider. Case 1 fills this slot from
                // contextHolderProvider and case 2 from loadControlProvider.
                this.eventSourceProvider = ProviderSupport.provide(new BufferLevelProviderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.clockHolderProvider));
                // errorProvider takes eventSourceProvider, so the BufferLevelProviderFactory line
                // must stay above it.
                this.errorProvider = ProviderSupport.provide(new DefaultBufferLevelProviderFactory(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new TrackSelectionControllerProvider(this.sourceUrl, this.sourceFactoryProvider));
                // Reads pipelineProvider a second time, after MediaSourceStateAggregatorFactory,
                // together with the host playbackEngineProvider.
                this.trackProvider = ProviderSupport.provide(new TrackManagerProvider(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.playbackEngineProvider));
                // VideoQualityControllerFactory and SubtitleSourceFactory take the same four
                // inputs in the same order. They fill the twenty-first and twenty-third slots of
                // PlayerCoreFactory.
                this.qualityProvider = ProviderSupport.provide(new VideoQualityControllerFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.settingsHolderProvider));
                this.bitrateProvider = ProviderSupport.provide(new SubtitleSessionFactory(playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new SubtitleSourceFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.settingsHolderProvider));
                this.seekProvider = ProviderSupport.provide(new SourceSubtitleLoaderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.settingsHolderProvider));
                // AudioTrackChangeNotifierFactory, SourceStateObserverFactory,
                // VideoQualityWatcherFactory and SubtitleSessionFactory each take the host
                // settings provider, sourceFactoryProvider and playerConfigProvider in that order.
                this.liveProvider = ProviderSupport.provide(new AudioTrackChangeNotifierFactory(playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new SourceStateObserverFactory(playerComponent.settingsHolderProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new TrackSelectionObserverFactory(this.sourceFactoryProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.settingsHolderProvider));
                this.textTrackProvider = ProviderSupport.provide(new AudioQualityObserverFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.settingsHolderProvider));
                // Must stay the last assignment. Of its thirty arguments, twenty-eight are fields
                // of this class and two are host fields, in the first and third slots. Moving it
                // above the HlsSourceHandlerFactory2 line, for example, would put null in the
                // eleventh slot.
                this.playerProvider = ProviderSupport.provide(PlayerCoreFactory.create(playerComponent.playbackEngineProvider, this.sourceFactoryProvider, playlistComponent.playbackQueueFactory, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                // Ends case 0. Without this return, Java would fall through into case 1, cast the
                // hosts to the case 1 types and reassign the fields again.
                return;
            }
            case 1: {
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new SourceStoreFactory2(this.sourceUrl));
                // Case 1 casts to the PlaylistComponent3 and PlayerComponent3 hosts set by the
                // variant 1 constructors. It builds the same graph as case 0, but reads
                // differently named host fields, such as looperProvider in place of
                // settingsHolderProvider and contextHolderProvider in place of clockHolderProvider.
                PlaylistComponent3 playlistComponent = (PlaylistComponent3) this.playlistHost;
                // From here case 1 follows the same order as case 0. Only the host fields read on
                // each line differ.
                this.sourceFactoryProvider = ProviderSupport.provide(new PlaybackStoreFactory(playlistComponent.stateHolderProvider, this.configProvider));
                q21 emitterAware = q21.a(playerEventEmitterAware);
                PlayerComponent3 playerComponent = (PlayerComponent3) this.playerEngine;
                this.playerConfigProvider = ProviderSupport.provide(new EventEmitterFactory(emitterAware, playerComponent.mainThreadEventEmitterProvider));
                // The first argument is the host field playerComponent.looperProvider. This is not
                // the this.looperProvider that is assigned a few lines below from
                // ComponentHolder.instance.
                this.dataProvider = ProviderSupport.provide(new SourceTrackerFactory(playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new SourceItemFactory(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.sourceProviderImplProvider));
                // In case 1 the environment value comes from environmentImplProvider.
                // ConfigServiceProvider_Factory, DataSourceFactoryProvider_Factory and
                // MediaSourceFactoryProvider_Factory read it too.
                this.loggerBridgeProvider = ProviderSupport.provide(new TrackSupportFilterProvider(playerComponent.environmentImplProvider));
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.appContext, this.playerConfigProvider));
                this.requestProvider = ProviderSupport.provide(new VideoQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                // The two looper fields must not be swapped: the connectionProvider line reads
                // this field, while many host-side slots in this case read
                // playerComponent.looperProvider.
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                this.connectionProvider = ProviderSupport.provide(new SubtitleTrackResolverFactory(playerComponent.playerConfig, this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new AudioQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                this.deviceInfoProvider = ProviderSupport.provide(new AudioTrackIdStorageFactory());
                this.trackMapperProvider = ProviderSupport.provide(DefaultAudioTrackMapperFactory.create(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                this.pipelineProvider = ProviderSupport.provide(TrackChangeHandlerProvider.create(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                this.loaderProvider = ProviderSupport.provide(new ConfigServiceProvider_Factory(playerComponent.environmentImplProvider));
                this.streamProvider = ProviderSupport.provide(new BufferPositionTranslatorFactory(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                // The last argument comes from the host schedulerHolderProvider. Case 0 fills this
                // slot from imageHolderProvider.
                this.bufferManagerProvider = ProviderSupport.provide(DefaultSourceFactory.create(this.sourceUrl, this.sourceFactoryProvider, playerComponent.looperProvider, this.streamProvider, playerComponent.playbackEngineProvider, this.playerConfigProvider, playerComponent.schedulerHolderProvider));
                this.sourceProvider = ProviderSupport.provide(new AudioTrackQualityUpdater_Factory(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                this.playbackProvider = ProviderSupport.provide(MediaSourceStateAggregatorFactory.create(this.sourceUrl, playerComponent.looperProvider, this.sourceFactoryProvider, playerComponent.playbackEngineProvider, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.bitmovinTrackSelectorProvider, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(new ThumbnailTimelineStoreFactory());
                // In case 1 the asset loader reads manifestSourceProvider and looperProvider from
                // the player host.
                this.handlerProvider = ProviderSupport.provide(new AssetFileLoaderFactory(playerComponent.manifestSourceProvider, playerComponent.looperProvider));
                this.contextProvider = ProviderSupport.provide(new WebvttDecoderFactory());
                this.threadProvider = ProviderSupport.provide(new WebVttThumbnailParserFactory(this.contextProvider));
                this.rendererProvider = ProviderSupport.provide(new ThumbnailManagerFactory(this.handlerProvider, this.threadProvider, this.scopeProvider));
                // Here the playlist host executorHolderProvider fills the fourth slot of
                // HlsComponentsFactory. The same field feeds HlsDateRangeParserFactory later in
                // this case.
                this.subtitleRenderer = ProviderSupport.provide(new HlsComponentsFactory(playerComponent.looperProvider, this.handlerProvider, this.scopeProvider, playlistComponent.executorHolderProvider));
                this.clockProvider = ProviderSupport.provide(new BaseUrlExclusionListFactory());
                this.bufferProvider = ProviderSupport.provide(new BaseUrlExclusionSelectorFactory(this.clockProvider));
                // The playlist host fields thumbnailFactoryHolderProvider and executorHolderProvider
                // fill the slots where case 0 passes thumbnailFactoryHolderProvider and
                // appHolderProvider, and contextServiceProvider fills the slot of the same name.
                this.httpClientProvider = ProviderSupport.provide(SourceThumbnailProviderFactory.create(this.sourceUrl, playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.sourceProviderImplProvider, playerComponent.playerConfig, playerComponent.playbackEngineProvider, playerComponent.contextServiceProvider, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.thumbnailFactoryHolderProvider, playlistComponent.executorHolderProvider, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(new SortedEventBufferFactory());
                this.schedulerProvider = ProviderSupport.provide(new SortedEventBufferFactory2());
                this.executorProvider = ProviderSupport.provide(new SortedEventBufferFactory3());
                this.eventEmitterProvider = ProviderSupport.provide(new ScheduleCompositeFactory(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                this.coreProvider = ProviderSupport.provide(new DataSourceFactoryProvider_Factory(playerComponent.appContext, playerComponent.environmentImplProvider, playerComponent.dataSourceHolderProvider));
                // The clock value comes from the host clockSourceFactoryProvider, while
                // loaderProvider and clockProvider are this component's own fields.
                this.cryptoProvider = ProviderSupport.provide(MediaSourceFactoryProvider_Factory.create(playerComponent.environmentImplProvider, playerComponent.clockSourceFactoryProvider, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                this.textProvider = ProviderSupport.provide(new SubtitleTrackFilterFactory(this.scopeProvider, playerComponent.playbackEngineProvider));
                this.networkProvider = ProviderSupport.provide(new DownloadQualityTracker_Factory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                // The third argument reads the host manifestDataProvider. This component's
                // manifestProvider is still unassigned at this point.
                this.mediaSourceProvider = ProviderSupport.provide(MediaSourceProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playerComponent.manifestDataProvider, playlistComponent.sourceProviderImplProvider, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new VideoQualityWatcherFactory(playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.metadataProvider2 = ProviderSupport.provide(DashSourceHandlerFactory.create(playerComponent.looperProvider, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.executorProvider));
                this.manifestProvider = ProviderSupport.provide(HlsSourceHandlerFactory2.create(this.sourceUrl, playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.loggerProvider));
                // The date-range chain starts from executorHolderProvider in this case.
                this.timelineProvider = ProviderSupport.provide(new HlsDateRangeParserFactory(playlistComponent.executorHolderProvider));
                this.signalProvider = ProviderSupport.provide(new DateRangeDurationResolverFactory());
                this.metadataProvider = ProviderSupport.provide(new DateRangeMetadataParserFactory(this.timelineProvider, this.signalProvider));
                this.playlistProvider = ProviderSupport.provide(DateRangeMetadataSourceFactory.create(this.sourceUrl, playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new SourceSessionFactory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                this.segmentProvider = ProviderSupport.provide(DrmEventCollectorFactory.create(this.sourceUrl, playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                this.sessionProvider3 = ProviderSupport.provide(SourceDrmSessionProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playlistComponent.stateHolderProvider, playlistComponent.sourceProviderImplProvider, playlistComponent.drmSessionManagerProvider, this.playerConfigProvider));
                // The BufferLevelProviderFactory line must stay above
                // DefaultBufferLevelProviderFactory on the next line, just as in case 0.
                this.eventSourceProvider = ProviderSupport.provide(new BufferLevelProviderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.contextHolderProvider));
                this.errorProvider = ProviderSupport.provide(new DefaultBufferLevelProviderFactory(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new TrackSelectionControllerProvider(this.sourceUrl, this.sourceFactoryProvider));
                this.trackProvider = ProviderSupport.provide(new TrackManagerProvider(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.playbackEngineProvider));
                this.qualityProvider = ProviderSupport.provide(new VideoQualityControllerFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.looperProvider));
                this.bitrateProvider = ProviderSupport.provide(new SubtitleSessionFactory(playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new SubtitleSourceFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.looperProvider));
                this.seekProvider = ProviderSupport.provide(new SourceSubtitleLoaderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.looperProvider));
                this.liveProvider = ProviderSupport.provide(new AudioTrackChangeNotifierFactory(playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new SourceStateObserverFactory(playerComponent.looperProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new TrackSelectionObserverFactory(this.sourceFactoryProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.looperProvider));
                this.textTrackProvider = ProviderSupport.provide(new AudioQualityObserverFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.looperProvider));
                // Same positional argument list as in case 0. The only difference is that the
                // playlist host field remoteControllerProvider takes the third slot.
                this.playerProvider = ProviderSupport.provide(PlayerCoreFactory.create(playerComponent.playbackEngineProvider, this.sourceFactoryProvider, playlistComponent.remoteControllerProvider, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                // Ends case 1. Without it, control would fall through into case 2, cast the hosts
                // to PlaylistComponent1 and core.di.PlayerComponent, and reassign the fields.
                return;
            }
            case 2: {
                this.sourceUrl = q21.a(sourceUrl);
                this.configProvider = ProviderSupport.provide(new SourceStoreFactory2(this.sourceUrl));
                // Case 2 casts to the PlaylistComponent1 and core.di.PlayerComponent hosts set by the
                // variant 2 constructors. Its player host field names mostly differ from case 1,
                // and so do its playlist host field names: hlsManifestParserProvider and
                // castSourceListenerProvider.
                PlaylistComponent1 playlistComponent = (PlaylistComponent1) this.playlistHost;
                // From here case 2 follows the same order as cases 0 and 1, and only the names of
                // the host fields it reads change.
                this.sourceFactoryProvider = ProviderSupport.provide(new PlaybackStoreFactory(playlistComponent.stateHolderProvider, this.configProvider));
                q21 emitterAware = q21.a(playerEventEmitterAware);
                com.bitmovin.player.core.di.PlayerComponent playerComponent = (com.bitmovin.player.core.di.PlayerComponent) this.playerEngine;
                this.playerConfigProvider = ProviderSupport.provide(new EventEmitterFactory(emitterAware, playerComponent.mainThreadEventEmitterProvider));
                // The first argument reads the host field playerComponent.scopeProvider. This
                // component's own scopeProvider is assigned three lines below from d_2, and it is
                // a different field.
                this.dataProvider = ProviderSupport.provide(new SourceTrackerFactory(playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.eventSchedulerProvider = ProviderSupport.provide(new SourceItemFactory(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, playlistComponent.sourceProviderImplProvider));
                this.loggerBridgeProvider = ProviderSupport.provide(new TrackSupportFilterProvider(playerComponent.environmentProvider));
                // Later lines in this case often pass both scope fields to the same factory call.
                // Keeping the prefix on each one, playerComponent or this, keeps them apart.
                this.scopeProvider = ProviderSupport.provide(new d_2(playerComponent.appContext, this.playerConfigProvider));
                this.requestProvider = ProviderSupport.provide(new VideoQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
                this.connectionProvider = ProviderSupport.provide(new SubtitleTrackResolverFactory(playerComponent.playerConfig, this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.looperProvider));
                this.mediaProvider = ProviderSupport.provide(new AudioQualityFilterFactory(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.loggerBridgeProvider, this.scopeProvider));
                this.deviceInfoProvider = ProviderSupport.provide(new AudioTrackIdStorageFactory());
                this.trackMapperProvider = ProviderSupport.provide(DefaultAudioTrackMapperFactory.create(this.sourceUrl, playlistComponent.sourceProviderImplProvider, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
                this.pipelineProvider = ProviderSupport.provide(TrackChangeHandlerProvider.create(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
                this.loaderProvider = ProviderSupport.provide(new ConfigServiceProvider_Factory(playerComponent.environmentProvider));
                this.streamProvider = ProviderSupport.provide(new BufferPositionTranslatorFactory(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
                // The last argument comes from the host dependencyCreatorProvider, and the scope
                // argument comes from the host scopeProvider.
                this.bufferManagerProvider = ProviderSupport.provide(DefaultSourceFactory.create(this.sourceUrl, this.sourceFactoryProvider, playerComponent.scopeProvider, this.streamProvider, playerComponent.playbackEngineProvider, this.playerConfigProvider, playerComponent.dependencyCreatorProvider));
                this.sourceProvider = ProviderSupport.provide(new AudioTrackQualityUpdater_Factory(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
                this.playbackProvider = ProviderSupport.provide(MediaSourceStateAggregatorFactory.create(this.sourceUrl, playerComponent.scopeProvider, this.sourceFactoryProvider, playerComponent.playbackEngineProvider, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, playerComponent.bitmovinTrackSelectorProvider, this.playerConfigProvider));
                this.queueProvider = ProviderSupport.provide(new ThumbnailTimelineStoreFactory());
                // In case 2 the asset loader reads assetManagerProvider and scopeProvider from the
                // player host.
                this.handlerProvider = ProviderSupport.provide(new AssetFileLoaderFactory(playerComponent.assetManagerProvider, playerComponent.scopeProvider));
                this.contextProvider = ProviderSupport.provide(new WebvttDecoderFactory());
                this.threadProvider = ProviderSupport.provide(new WebVttThumbnailParserFactory(this.contextProvider));
                this.rendererProvider = ProviderSupport.provide(new ThumbnailManagerFactory(this.handlerProvider, this.threadProvider, this.scopeProvider));
                // The first argument is the host scope field and the third is this component's
                // own. The fourth slot takes the playlist host hlsManifestParserProvider.
                this.subtitleRenderer = ProviderSupport.provide(new HlsComponentsFactory(playerComponent.scopeProvider, this.handlerProvider, this.scopeProvider, playlistComponent.hlsManifestParserProvider));
                this.clockProvider = ProviderSupport.provide(new BaseUrlExclusionListFactory());
                this.bufferProvider = ProviderSupport.provide(new BaseUrlExclusionSelectorFactory(this.clockProvider));
                // Here thumbnailFactoryHolderProvider and hlsManifestParserProvider fill the
                // playlist host slots, and the player host field contextServiceProvider fills the
                // slot that case 1 fills with its own contextServiceProvider.
                this.httpClientProvider = ProviderSupport.provide(SourceThumbnailProviderFactory.create(this.sourceUrl, playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider, playlistComponent.sourceProviderImplProvider, playerComponent.playerConfig, playerComponent.playbackEngineProvider, playerComponent.contextServiceProvider, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, playlistComponent.thumbnailFactoryHolderProvider, playlistComponent.hlsManifestParserProvider, this.bufferProvider));
                this.loggerProvider = ProviderSupport.provide(new SortedEventBufferFactory());
                this.schedulerProvider = ProviderSupport.provide(new SortedEventBufferFactory2());
                this.executorProvider = ProviderSupport.provide(new SortedEventBufferFactory3());
                this.eventEmitterProvider = ProviderSupport.provide(new ScheduleCompositeFactory(this.loggerProvider, this.schedulerProvider, this.executorProvider));
                // The third argument reads the host bandwidthMeterProvider. Case 0 fills this slot
                // from dataSourceHolderProvider.
                this.coreProvider = ProviderSupport.provide(new DataSourceFactoryProvider_Factory(playerComponent.appContext, playerComponent.environmentProvider, playerComponent.bandwidthMeterProvider));
                // The clock value comes from the host clockSourceProvider here. Cases 0 and 1 read
                // clockSynchronizationProvider and clockSourceFactoryProvider.
                this.cryptoProvider = ProviderSupport.provide(MediaSourceFactoryProvider_Factory.create(playerComponent.environmentProvider, playerComponent.clockSourceProvider, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
                this.textProvider = ProviderSupport.provide(new SubtitleTrackFilterFactory(this.scopeProvider, playerComponent.playbackEngineProvider));
                this.networkProvider = ProviderSupport.provide(new DownloadQualityTracker_Factory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
                // The third argument reads the host mainHandlerProvider.
                this.mediaSourceProvider = ProviderSupport.provide(MediaSourceProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playerComponent.mainHandlerProvider, playlistComponent.sourceProviderImplProvider, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
                this.qualityWatcherProvider = ProviderSupport.provide(new VideoQualityWatcherFactory(playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.metadataProvider2 = ProviderSupport.provide(DashSourceHandlerFactory.create(playerComponent.scopeProvider, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.executorProvider));
                this.manifestProvider = ProviderSupport.provide(HlsSourceHandlerFactory2.create(this.sourceUrl, playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.loggerProvider));
                // The date-range chain starts from the playlist host hlsManifestParserProvider,
                // the same field used in the HlsComponentsFactory and
                // SourceThumbnailProviderFactory calls.
                this.timelineProvider = ProviderSupport.provide(new HlsDateRangeParserFactory(playlistComponent.hlsManifestParserProvider));
                this.signalProvider = ProviderSupport.provide(new DateRangeDurationResolverFactory());
                this.metadataProvider = ProviderSupport.provide(new DateRangeMetadataParserFactory(this.timelineProvider, this.signalProvider));
                this.playlistProvider = ProviderSupport.provide(DateRangeMetadataSourceFactory.create(this.sourceUrl, playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
                this.metadataProvider3 = ProviderSupport.provide(new SourceSessionFactory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                this.segmentProvider = ProviderSupport.provide(DrmEventCollectorFactory.create(this.sourceUrl, playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.playbackEngineProvider));
                this.sessionProvider3 = ProviderSupport.provide(SourceDrmSessionProvider_Factory.create(this.sourceUrl, playerComponent.playerConfig, playlistComponent.stateHolderProvider, playlistComponent.sourceProviderImplProvider, playlistComponent.drmSessionManagerProvider, this.playerConfigProvider));
                // Reads the host loadControlProvider. DefaultBufferLevelProviderFactory on the
                // next line needs the result.
                this.eventSourceProvider = ProviderSupport.provide(new BufferLevelProviderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.loadControlProvider));
                this.errorProvider = ProviderSupport.provide(new DefaultBufferLevelProviderFactory(this.sourceFactoryProvider, this.eventSourceProvider));
                this.stateProvider = ProviderSupport.provide(new TrackSelectionControllerProvider(this.sourceUrl, this.sourceFactoryProvider));
                this.trackProvider = ProviderSupport.provide(new TrackManagerProvider(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, playerComponent.playbackEngineProvider));
                this.qualityProvider = ProviderSupport.provide(new VideoQualityControllerFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.scopeProvider));
                this.bitrateProvider = ProviderSupport.provide(new SubtitleSessionFactory(playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.abrProvider = ProviderSupport.provide(new SubtitleSourceFactory(this.sourceFactoryProvider, this.playerConfigProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.scopeProvider));
                this.seekProvider = ProviderSupport.provide(new SourceSubtitleLoaderFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.scopeProvider));
                this.liveProvider = ProviderSupport.provide(new AudioTrackChangeNotifierFactory(playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.adaptiveProvider = ProviderSupport.provide(new SourceStateObserverFactory(playerComponent.scopeProvider, this.sourceFactoryProvider, this.playerConfigProvider));
                this.ssaiProvider = ProviderSupport.provide(new TrackSelectionObserverFactory(this.sourceFactoryProvider, playerComponent.bitmovinTrackSelectorProvider, playerComponent.scopeProvider));
                this.textTrackProvider = ProviderSupport.provide(new AudioQualityObserverFactory(this.sourceUrl, this.sourceFactoryProvider, playerComponent.scopeProvider));
                // The third slot takes the playlist host castSourceListenerProvider. The other
                // twenty-eight non-host arguments are the same fields in the same order as in
                // cases 0 and 1.
                this.playerProvider = ProviderSupport.provide(PlayerCoreFactory.create(playerComponent.playbackEngineProvider, this.sourceFactoryProvider, playlistComponent.castSourceListenerProvider, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
                // Ends case 2 so that control does not fall through into case 3, which would
                // rebuild the graph with host inputs set to null.
                return;
            }
            // Only reached if variant holds 3 when initialize is called, for example after an
            // assignment to the public field. This path never reads playerEngine or playlistHost.
            case 3:
                initializeWithoutModules(sourceUrl, playerEventEmitterAware);
                return;
            // Any variant value outside 0 to 3 ends up here, including negative values.
            default:
                initializeWithoutModulesFallback(sourceUrl, playerEventEmitterAware);
                return;
        }
    }

    // Builds the graph with every module-supplied dependency left null.
    private final void initializeWithoutModules(String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        // Uses the same order as the host-backed branches. Each argument that those branches take
        // from a host is passed as null here instead.
        this.sourceUrl = q21.a(sourceUrl);
        this.configProvider = ProviderSupport.provide(new SourceStoreFactory2(this.sourceUrl));
        // The playlist host stateHolderProvider slot is null. configProvider is still passed, so
        // this line must follow the SourceStoreFactory2 line.
        this.sourceFactoryProvider = ProviderSupport.provide(new PlaybackStoreFactory(null, this.configProvider));
        q21 emitterAware = q21.a(playerEventEmitterAware);
        // The main thread emitter slot is null, but the wrapped PlayerEventEmitterAware is still
        // passed.
        this.playerConfigProvider = ProviderSupport.provide(new EventEmitterFactory(emitterAware, null));
        this.dataProvider = ProviderSupport.provide(new SourceTrackerFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.eventSchedulerProvider = ProviderSupport.provide(new SourceItemFactory(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, null));
        this.loggerBridgeProvider = ProviderSupport.provide(new TrackSupportFilterProvider(null));
        // The context slot of d_2 is null, while playerConfigProvider is still passed in.
        this.scopeProvider = ProviderSupport.provide(new d_2(null, this.playerConfigProvider));
        this.requestProvider = ProviderSupport.provide(new VideoQualityFilterFactory(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        // The static ComponentHolder.instance is used here too, because it is not read from a
        // host.
        this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
        this.connectionProvider = ProviderSupport.provide(new SubtitleTrackResolverFactory(null, this.sourceUrl, null, this.looperProvider));
        this.mediaProvider = ProviderSupport.provide(new AudioQualityFilterFactory(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.deviceInfoProvider = ProviderSupport.provide(new AudioTrackIdStorageFactory());
        this.trackMapperProvider = ProviderSupport.provide(DefaultAudioTrackMapperFactory.create(this.sourceUrl, null, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
        this.pipelineProvider = ProviderSupport.provide(TrackChangeHandlerProvider.create(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
        this.loaderProvider = ProviderSupport.provide(new ConfigServiceProvider_Factory(null));
        this.streamProvider = ProviderSupport.provide(new BufferPositionTranslatorFactory(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
        // DefaultSourceFactory gets null in three slots, the second host slot, the playback engine
        // slot and the last slot. sourceUrl, sourceFactoryProvider, streamProvider and
        // playerConfigProvider are still passed.
        this.bufferManagerProvider = ProviderSupport.provide(DefaultSourceFactory.create(this.sourceUrl, this.sourceFactoryProvider, null, this.streamProvider, null, this.playerConfigProvider, null));
        this.sourceProvider = ProviderSupport.provide(new AudioTrackQualityUpdater_Factory(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
        this.playbackProvider = ProviderSupport.provide(MediaSourceStateAggregatorFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, null, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, null, this.playerConfigProvider));
        this.queueProvider = ProviderSupport.provide(new ThumbnailTimelineStoreFactory());
        // Both arguments of AssetFileLoaderFactory come from hosts elsewhere, so both are null
        // here.
        this.handlerProvider = ProviderSupport.provide(new AssetFileLoaderFactory(null, null));
        this.contextProvider = ProviderSupport.provide(new WebvttDecoderFactory());
        this.threadProvider = ProviderSupport.provide(new WebVttThumbnailParserFactory(this.contextProvider));
        this.rendererProvider = ProviderSupport.provide(new ThumbnailManagerFactory(this.handlerProvider, this.threadProvider, this.scopeProvider));
        this.subtitleRenderer = ProviderSupport.provide(new HlsComponentsFactory(null, this.handlerProvider, this.scopeProvider, null));
        this.clockProvider = ProviderSupport.provide(new BaseUrlExclusionListFactory());
        this.bufferProvider = ProviderSupport.provide(new BaseUrlExclusionSelectorFactory(this.clockProvider));
        // Seven slots are null: the second, fifth, sixth, seventh, eighth, thirteenth and
        // fourteenth. The eight component fields keep the positions they have in the host-backed
        // branches.
        this.httpClientProvider = ProviderSupport.provide(SourceThumbnailProviderFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, null, null, null, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, null, null, this.bufferProvider));
        this.loggerProvider = ProviderSupport.provide(new SortedEventBufferFactory());
        this.schedulerProvider = ProviderSupport.provide(new SortedEventBufferFactory2());
        this.executorProvider = ProviderSupport.provide(new SortedEventBufferFactory3());
        this.eventEmitterProvider = ProviderSupport.provide(new ScheduleCompositeFactory(this.loggerProvider, this.schedulerProvider, this.executorProvider));
        // All three inputs of DataSourceFactoryProvider_Factory come from the player host in the
        // other branches, so all three are null.
        this.coreProvider = ProviderSupport.provide(new DataSourceFactoryProvider_Factory(null, null, null));
        this.cryptoProvider = ProviderSupport.provide(MediaSourceFactoryProvider_Factory.create(null, null, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
        this.textProvider = ProviderSupport.provide(new SubtitleTrackFilterFactory(this.scopeProvider, null));
        this.networkProvider = ProviderSupport.provide(new DownloadQualityTracker_Factory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
        // Three of the nine slots are null: the player config, the host provider in the third slot
        // and the playlist source provider. The five component fields keep their positions.
        this.mediaSourceProvider = ProviderSupport.provide(MediaSourceProvider_Factory.create(this.sourceUrl, null, null, null, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
        this.qualityWatcherProvider = ProviderSupport.provide(new VideoQualityWatcherFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.metadataProvider2 = ProviderSupport.provide(DashSourceHandlerFactory.create(null, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null, this.executorProvider));
        this.manifestProvider = ProviderSupport.provide(HlsSourceHandlerFactory2.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.loggerProvider));
        this.timelineProvider = ProviderSupport.provide(new HlsDateRangeParserFactory(null));
        this.signalProvider = ProviderSupport.provide(new DateRangeDurationResolverFactory());
        this.metadataProvider = ProviderSupport.provide(new DateRangeMetadataParserFactory(this.timelineProvider, this.signalProvider));
        this.playlistProvider = ProviderSupport.provide(DateRangeMetadataSourceFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
        this.metadataProvider3 = ProviderSupport.provide(new SourceSessionFactory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.segmentProvider = ProviderSupport.provide(DrmEventCollectorFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null));
        // Four of the six arguments are null. Only sourceUrl and playerConfigProvider are passed.
        this.sessionProvider3 = ProviderSupport.provide(SourceDrmSessionProvider_Factory.create(this.sourceUrl, null, null, null, null, this.playerConfigProvider));
        this.eventSourceProvider = ProviderSupport.provide(new BufferLevelProviderFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        this.errorProvider = ProviderSupport.provide(new DefaultBufferLevelProviderFactory(this.sourceFactoryProvider, this.eventSourceProvider));
        this.stateProvider = ProviderSupport.provide(new TrackSelectionControllerProvider(this.sourceUrl, this.sourceFactoryProvider));
        this.trackProvider = ProviderSupport.provide(new TrackManagerProvider(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, null));
        this.qualityProvider = ProviderSupport.provide(new VideoQualityControllerFactory(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.bitrateProvider = ProviderSupport.provide(new SubtitleSessionFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.abrProvider = ProviderSupport.provide(new SubtitleSourceFactory(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.seekProvider = ProviderSupport.provide(new SourceSubtitleLoaderFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        this.liveProvider = ProviderSupport.provide(new AudioTrackChangeNotifierFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.adaptiveProvider = ProviderSupport.provide(new SourceStateObserverFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.ssaiProvider = ProviderSupport.provide(new TrackSelectionObserverFactory(this.sourceFactoryProvider, null, null));
        this.textTrackProvider = ProviderSupport.provide(new AudioQualityObserverFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        // The two host slots of PlayerCoreFactory, the first and the third, are null. The
        // twenty-eight component fields are passed in the same order as in the other branches.
        this.playerProvider = ProviderSupport.provide(PlayerCoreFactory.create(null, this.sourceFactoryProvider, null, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
    }

    // Same graph as initializeWithoutModules, used for any other variant value.
    private final void initializeWithoutModulesFallback(String sourceUrl, PlayerEventEmitterAware playerEventEmitterAware) {
        // Any edit to initializeWithoutModules has to be copied here line for line. Otherwise
        // variant 3 and the other unmatched values would build different graphs.
        this.sourceUrl = q21.a(sourceUrl);
        this.configProvider = ProviderSupport.provide(new SourceStoreFactory2(this.sourceUrl));
        this.sourceFactoryProvider = ProviderSupport.provide(new PlaybackStoreFactory(null, this.configProvider));
        q21 emitterAware = q21.a(playerEventEmitterAware);
        this.playerConfigProvider = ProviderSupport.provide(new EventEmitterFactory(emitterAware, null));
        this.dataProvider = ProviderSupport.provide(new SourceTrackerFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.eventSchedulerProvider = ProviderSupport.provide(new SourceItemFactory(this.sourceUrl, this.playerConfigProvider, this.sourceFactoryProvider, null));
        this.loggerBridgeProvider = ProviderSupport.provide(new TrackSupportFilterProvider(null));
        this.scopeProvider = ProviderSupport.provide(new d_2(null, this.playerConfigProvider));
        this.requestProvider = ProviderSupport.provide(new VideoQualityFilterFactory(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.looperProvider = ProviderSupport.provide(ComponentHolder.instance);
        this.connectionProvider = ProviderSupport.provide(new SubtitleTrackResolverFactory(null, this.sourceUrl, null, this.looperProvider));
        this.mediaProvider = ProviderSupport.provide(new AudioQualityFilterFactory(this.sourceUrl, null, this.loggerBridgeProvider, this.scopeProvider));
        this.deviceInfoProvider = ProviderSupport.provide(new AudioTrackIdStorageFactory());
        this.trackMapperProvider = ProviderSupport.provide(DefaultAudioTrackMapperFactory.create(this.sourceUrl, null, this.mediaProvider, this.scopeProvider, this.deviceInfoProvider));
        this.pipelineProvider = ProviderSupport.provide(TrackChangeHandlerProvider.create(this.sourceUrl, this.sourceFactoryProvider, this.requestProvider, this.connectionProvider, this.trackMapperProvider, this.playerConfigProvider));
        this.loaderProvider = ProviderSupport.provide(new ConfigServiceProvider_Factory(null));
        this.streamProvider = ProviderSupport.provide(new BufferPositionTranslatorFactory(this.sourceUrl, this.sourceFactoryProvider, this.loaderProvider));
        // Matches the DefaultSourceFactory call in initializeWithoutModules, with null in the same
        // three positions.
        this.bufferManagerProvider = ProviderSupport.provide(DefaultSourceFactory.create(this.sourceUrl, this.sourceFactoryProvider, null, this.streamProvider, null, this.playerConfigProvider, null));
        this.sourceProvider = ProviderSupport.provide(new AudioTrackQualityUpdater_Factory(this.sourceUrl, this.sourceFactoryProvider, this.deviceInfoProvider));
        this.playbackProvider = ProviderSupport.provide(MediaSourceStateAggregatorFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, null, this.eventSchedulerProvider, this.pipelineProvider, this.bufferManagerProvider, this.sourceProvider, null, this.playerConfigProvider));
        this.queueProvider = ProviderSupport.provide(new ThumbnailTimelineStoreFactory());
        this.handlerProvider = ProviderSupport.provide(new AssetFileLoaderFactory(null, null));
        this.contextProvider = ProviderSupport.provide(new WebvttDecoderFactory());
        this.threadProvider = ProviderSupport.provide(new WebVttThumbnailParserFactory(this.contextProvider));
        this.rendererProvider = ProviderSupport.provide(new ThumbnailManagerFactory(this.handlerProvider, this.threadProvider, this.scopeProvider));
        this.subtitleRenderer = ProviderSupport.provide(new HlsComponentsFactory(null, this.handlerProvider, this.scopeProvider, null));
        this.clockProvider = ProviderSupport.provide(new BaseUrlExclusionListFactory());
        this.bufferProvider = ProviderSupport.provide(new BaseUrlExclusionSelectorFactory(this.clockProvider));
        // The null slots in this SourceThumbnailProviderFactory call are the second, fifth, sixth,
        // seventh, eighth, thirteenth and fourteenth, the same as in the variant 3 path.
        this.httpClientProvider = ProviderSupport.provide(SourceThumbnailProviderFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, null, null, null, this.scopeProvider, this.queueProvider, this.rendererProvider, this.subtitleRenderer, null, null, this.bufferProvider));
        this.loggerProvider = ProviderSupport.provide(new SortedEventBufferFactory());
        this.schedulerProvider = ProviderSupport.provide(new SortedEventBufferFactory2());
        this.executorProvider = ProviderSupport.provide(new SortedEventBufferFactory3());
        this.eventEmitterProvider = ProviderSupport.provide(new ScheduleCompositeFactory(this.loggerProvider, this.schedulerProvider, this.executorProvider));
        this.coreProvider = ProviderSupport.provide(new DataSourceFactoryProvider_Factory(null, null, null));
        this.cryptoProvider = ProviderSupport.provide(MediaSourceFactoryProvider_Factory.create(null, null, this.loaderProvider, this.clockProvider, this.playerConfigProvider));
        this.textProvider = ProviderSupport.provide(new SubtitleTrackFilterFactory(this.scopeProvider, null));
        this.networkProvider = ProviderSupport.provide(new DownloadQualityTracker_Factory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider));
        this.mediaSourceProvider = ProviderSupport.provide(MediaSourceProvider_Factory.create(this.sourceUrl, null, null, null, this.playbackProvider, this.coreProvider, this.cryptoProvider, this.textProvider, this.networkProvider));
        this.qualityWatcherProvider = ProviderSupport.provide(new VideoQualityWatcherFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.metadataProvider2 = ProviderSupport.provide(DashSourceHandlerFactory.create(null, this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null, this.executorProvider));
        this.manifestProvider = ProviderSupport.provide(HlsSourceHandlerFactory2.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.loggerProvider));
        this.timelineProvider = ProviderSupport.provide(new HlsDateRangeParserFactory(null));
        this.signalProvider = ProviderSupport.provide(new DateRangeDurationResolverFactory());
        this.metadataProvider = ProviderSupport.provide(new DateRangeMetadataParserFactory(this.timelineProvider, this.signalProvider));
        this.playlistProvider = ProviderSupport.provide(DateRangeMetadataSourceFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null, this.schedulerProvider, this.metadataProvider, this.scopeProvider));
        this.metadataProvider3 = ProviderSupport.provide(new SourceSessionFactory(this.sourceUrl, this.sourceFactoryProvider, this.playerConfigProvider, null));
        this.segmentProvider = ProviderSupport.provide(DrmEventCollectorFactory.create(this.sourceUrl, null, this.sourceFactoryProvider, this.playerConfigProvider, null));
        // Only sourceUrl and playerConfigProvider are passed here, as in the variant 3 path.
        this.sessionProvider3 = ProviderSupport.provide(SourceDrmSessionProvider_Factory.create(this.sourceUrl, null, null, null, null, this.playerConfigProvider));
        this.eventSourceProvider = ProviderSupport.provide(new BufferLevelProviderFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        this.errorProvider = ProviderSupport.provide(new DefaultBufferLevelProviderFactory(this.sourceFactoryProvider, this.eventSourceProvider));
        this.stateProvider = ProviderSupport.provide(new TrackSelectionControllerProvider(this.sourceUrl, this.sourceFactoryProvider));
        this.trackProvider = ProviderSupport.provide(new TrackManagerProvider(this.sourceUrl, this.sourceFactoryProvider, this.pipelineProvider, null));
        this.qualityProvider = ProviderSupport.provide(new VideoQualityControllerFactory(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.bitrateProvider = ProviderSupport.provide(new SubtitleSessionFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.abrProvider = ProviderSupport.provide(new SubtitleSourceFactory(this.sourceFactoryProvider, this.playerConfigProvider, null, null));
        this.seekProvider = ProviderSupport.provide(new SourceSubtitleLoaderFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        this.liveProvider = ProviderSupport.provide(new AudioTrackChangeNotifierFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.adaptiveProvider = ProviderSupport.provide(new SourceStateObserverFactory(null, this.sourceFactoryProvider, this.playerConfigProvider));
        this.ssaiProvider = ProviderSupport.provide(new TrackSelectionObserverFactory(this.sourceFactoryProvider, null, null));
        this.textTrackProvider = ProviderSupport.provide(new AudioQualityObserverFactory(this.sourceUrl, this.sourceFactoryProvider, null));
        // Still the last assignment in this path, so a() on a fallback-built instance reads a
        // playerProvider built from the fields above.
        this.playerProvider = ProviderSupport.provide(PlayerCoreFactory.create(null, this.sourceFactoryProvider, null, this.dataProvider, this.playbackProvider, this.httpClientProvider, this.eventEmitterProvider, this.mediaSourceProvider, this.qualityWatcherProvider, this.metadataProvider2, this.manifestProvider, this.playlistProvider, this.metadataProvider3, this.segmentProvider, this.sessionProvider3, this.loaderProvider, this.errorProvider, this.networkProvider, this.stateProvider, this.trackProvider, this.qualityProvider, this.bitrateProvider, this.abrProvider, this.seekProvider, this.deviceInfoProvider, this.liveProvider, this.adaptiveProvider, this.ssaiProvider, this.textTrackProvider, this.scopeProvider));
    }

    /**
     * Returns the object from playerProvider, cast to SourceBundle. Every variant branch makes the
     * same call. It depends on initialize having assigned playerProvider, which each constructor does
     * before returning. The cast throws ClassCastException if the provider yields anything other
     * than a SourceBundle.
     */
    @Override
    public final SourceBundle a() {
        // All five arms make the same call, so the result never depends on variant. Cases 3 and
        // default exist only so that a changed variant value still reaches playerProvider.
        switch (this.variant) {
            case 0:
                return (SourceBundle) this.playerProvider.get();
            case 1:
                return (SourceBundle) this.playerProvider.get();
            case 2:
                return (SourceBundle) this.playerProvider.get();
            case 3:
                return (SourceBundle) this.playerProvider.get();
            default:
                return (SourceBundle) this.playerProvider.get();
        }
    }
}
