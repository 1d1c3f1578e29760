package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.DashMediaSource;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaSource;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.dash.TypedDashChunkSource;
import com.bitmovin.player.core.dash.ClockSource;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.hls2.RequestTypeDataSourceFactory;
import com.bitmovin.player.core.network.TypedDataSourceFactory;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source2.LoaderFactory;
import com.bitmovin.player.core.util.MediaTimeUtils;

import intrinsics.Checks;
import player.hls.FactoryHolderAdapter;

/**
 * Turns a factory holder into media source factories for progressive, Smooth, DASH and HLS
 * content. The factories are media3's own (its media sources and their factories are final
 * classes).
 */
public final class MediaSourceFactoryProvider implements MediaComponentFactory {
    public final BaseUrlExclusionList baseUrlExclusionList;
    public final PlayerConfigService configService;
    public final ClockSource dashTimeDelegate;
    public final SourceEventEmitter2 eventEmitter;
    public final LoaderFactory loaderFactory;

    public MediaSourceFactoryProvider(PlayerConfigService playerConfigService, ClockSource clockSource, LoaderFactory loaderFactory, BaseUrlExclusionList baseUrlExclusionList, SourceEventEmitter2 eventEmitter) {
        Checks.checkNotNullParameter(playerConfigService, "configService");
        Checks.checkNotNullParameter(clockSource, "bitmovinDashMediaSourceTimeDelegate");
        Checks.checkNotNullParameter(loaderFactory, "loaderFactory");
        Checks.checkNotNullParameter(baseUrlExclusionList, "baseUrlExclusionList");
        Checks.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.configService = playerConfigService;
        this.dashTimeDelegate = clockSource;
        this.loaderFactory = loaderFactory;
        this.baseUrlExclusionList = baseUrlExclusionList;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final ProgressiveMediaSource.Factory createSourceFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        // Progressive media reads only through the data factory; a typed factory is told that
        // these are progressive media requests.
        DataSource.Factory dataFactory = dataSourceFactoryHolder.dataDataSourceFactory;
        if (dataFactory instanceof TypedDataSourceFactory) {
            DataSource.Factory typedFactory = dataFactory;
            dataFactory = () -> ((TypedDataSourceFactory) typedFactory).createDataSourceFor(HttpRequestType.MediaProgressive);
        }
        return new ProgressiveMediaSource.Factory(dataFactory);
    }

    @Override
    public final SsMediaSource.Factory createCueFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        // Smooth chunks load through the data factory and manifests through the manifest factory.
        SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactoryHolder.dataDataSourceFactory), dataSourceFactoryHolder.manifestDataSourceFactory);
        LoaderFactory loaderFactory = this.loaderFactory;
        // The loader factory must be non-null; null is rejected instead of replaced with a
        // default.
        Assertions.checkNotNull(loaderFactory, "SsMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        ssFactory.setCompositeSequenceableLoaderFactory(loaderFactory);
        double d = this.configService.getPlayerConfig().liveConfig.liveEdgeOffset;
        // A negative live edge offset keeps the factory default.
        if (d >= 0.0d) {
            ssFactory.setLivePresentationDelayMs(MediaTimeUtils.secondsToMillis(d));
        }
        return ssFactory;
    }

    @Override
    public final DashMediaSource.Factory createSubtitleFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        Double d = this.configService.getPlayerConfig().tweaksConfig.localDynamicDashWindowUpdateInterval;
        Integer num = null;
        // Negative offsets are ignored
        Double d2 = (d == null || d.doubleValue() >= 0.0d) ? d : null;
        if (!(d2 == null)) {
            // Seconds become whole milliseconds, so 1.5 gives 1500.
            num = Integer.valueOf((int) MediaTimeUtils.secondsToMillis(d2.doubleValue()));
        }
        DashMediaSource.Factory playerDashMediaSourceFactory = new DashMediaSource.Factory(new TypedDashChunkSource.TypedDashChunkSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory), dataSourceFactoryHolder.manifestDataSourceFactory);
        // With live synchronization configured the default live offset drops to 100 ms. (The
        // injected DASH clock, the timeline offset switch, the shared base URL exclusion list and
        // the manifest parser with warnings belong to the player's own DASH source and parser,
        // which media3's final DashMediaSource does not take.)
        if (this.configService.getPlayerConfig().liveConfig.synchronization != null) {
            playerDashMediaSourceFactory.setFallbackTargetLiveOffsetMs(num != null ? num.intValue() : 100);
        } else {
            // Without synchronization the default live offset is 5000 ms.
            playerDashMediaSourceFactory.setFallbackTargetLiveOffsetMs(num != null ? num.intValue() : 5000);
        }
        LoaderFactory loaderFactory = this.loaderFactory;
        Assertions.checkNotNull(loaderFactory, "DashMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        playerDashMediaSourceFactory.setCompositeSequenceableLoaderFactory(loaderFactory);
        return playerDashMediaSourceFactory;
    }

    @Override
    public final HlsMediaSource.Factory createChunkFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        // HLS segment requests go through the data factory wrapped to carry request types.
        HlsMediaSource.Factory playerFactory = new HlsMediaSource.Factory(new RequestTypeDataSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory));
        // media3's extractor factory falls back to the other file types' extractors by itself.
        playerFactory.setExtractorFactory(new DefaultHlsExtractorFactory());
        playerFactory.setAllowChunklessPreparation(this.configService.getPlayerConfig().tweaksConfig.allowChunklessPreparationForHls);
        LoaderFactory loaderFactory = this.loaderFactory;
        Assertions.checkNotNull(loaderFactory, "HlsMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        playerFactory.setCompositeSequenceableLoaderFactory(loaderFactory);
        // The HLS factory keeps the whole holder so it can use the manifest and variant factories
        // too.
        playerFactory.setPlaylistTrackerFactory(new FactoryHolderAdapter(dataSourceFactoryHolder));
        return playerFactory;
    }
}
