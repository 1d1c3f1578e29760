/*
 * Builds media-source factories from a source's DataSourceFactoryHolder for progressive, Smooth
 * Streaming, DASH and HLS streams, whatever the method names suggest. Every factory gets the same
 * loader factory, and the live-offset and HLS options come from the player config read at call
 * time. DASH also gets the shared base-URL exclusion list and a manifest parser routed through a
 * callback bound to this provider. When live synchronization is configured, DASH also gets the
 * clock source. No method keeps state between calls, so each returns a fresh factory.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.player.core.dash.TypedDashChunkSource;
import com.bitmovin.player.core.dash.ClockSource;
import com.bitmovin.player.core.dash.PlayerDashMediaSource.PlayerDashMediaSourceFactory;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.hls2.HlsExtractorFactory2;
import com.bitmovin.player.core.hls2.PlayerHlsMediaSource;
import com.bitmovin.player.core.hls2.RequestTypeDataSourceFactory;
import com.bitmovin.player.core.dash2.ManifestCallbackAdapter;
import com.bitmovin.player.core.smoothstreaming.PlayerSsMediaSource;
import com.bitmovin.player.core.smoothstreaming.SsChunkSourceFactory;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.source2.CustomProgressiveMediaSource;
import com.bitmovin.player.core.source2.LoaderFactory;
import com.bitmovin.player.core.util.MediaTimeUtils;

import callbacks.DashManifestCallback;
import intrinsics.Checks;
import player.hls.FactoryHolderAdapter;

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
    public final CustomProgressiveMediaSource.ProgressiveFactory createSourceFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        // Progressive media reads only through the data factory; its periods hand their loader to
        // the source's loader factory, as the DASH, HLS and Smooth periods do.
        CustomProgressiveMediaSource.ProgressiveFactory progressiveFactory = new CustomProgressiveMediaSource.ProgressiveFactory(dataSourceFactoryHolder.dataDataSourceFactory);
        progressiveFactory.compositeSequenceableLoaderFactory = this.loaderFactory;
        return progressiveFactory;
    }

    /**
     * Creates a Smooth Streaming factory: chunks are fetched through the data factory and the
     * manifest through the manifest factory.
     */
    @Override
    public final PlayerSsMediaSource.Factory createCueFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        PlayerSsMediaSource.Factory ssFactory = new PlayerSsMediaSource.Factory(new SsChunkSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory), dataSourceFactoryHolder.manifestDataSourceFactory);
        LoaderFactory loaderFactory = this.loaderFactory;
        // Throws if the loader factory is null. The constructor has already rejected a null one,
        // so this check holds for any instance built through it.
        Assertions.checkNotNull(loaderFactory, "SsMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        ssFactory.compositeSequenceableLoaderFactory = loaderFactory;
        double d = this.configService.getPlayerConfig().liveConfig.liveEdgeOffset;
        // A negative live edge offset leaves the factory's own default in place. For example, -1
        // sets nothing, while 0 or more is converted to milliseconds and set.
        if (d >= 0.0d) {
            ssFactory.liveOffsetMs = MediaTimeUtils.secondsToMillis(d);
        }
        return ssFactory;
    }

    @Override
    public final PlayerDashMediaSourceFactory createSubtitleFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        Double d = this.configService.getPlayerConfig().tweaksConfig.localDynamicDashWindowUpdateInterval;
        Integer num = null;
        // Negative offsets are ignored
        Double d2 = (d == null || d.doubleValue() >= 0.0d) ? d : null;
        if (!(d2 == null)) {
            // The interval is converted to milliseconds and truncated to an int. Null or negative
            // input leaves num null, so a fallback applies below.
            num = Integer.valueOf((int) MediaTimeUtils.secondsToMillis(d2.doubleValue()));
        }
        PlayerDashMediaSourceFactory playerDashMediaSourceFactory = new PlayerDashMediaSourceFactory(new TypedDashChunkSource.TypedDashChunkSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory), dataSourceFactoryHolder.manifestDataSourceFactory);
        // With live synchronization configured, the timeline offset is turned off, the DASH clock
        // comes from the shared clock source and the fallback live offset is 100; without it the
        // fallback is 5000. Example: a null interval gives 100 or 5000, while an interval that
        // converts to 2000 gives 2000 either way.
        if (this.configService.getPlayerConfig().liveConfig.synchronization != null) {
            playerDashMediaSourceFactory.timelineOffsetEnabled = false;
            playerDashMediaSourceFactory.liveOffsetMs = num != null ? num.intValue() : 100;
            playerDashMediaSourceFactory.clockSource = this.dashTimeDelegate;
        } else {
            playerDashMediaSourceFactory.liveOffsetMs = num != null ? num.intValue() : 5000;
        }
        // Manifest parsing is routed through a callback that holds a reference to this provider.
        playerDashMediaSourceFactory.manifestParser = new ManifestCallbackAdapter(new DashManifestCallback(this, 0));
        LoaderFactory loaderFactory = this.loaderFactory;
        Assertions.checkNotNull(loaderFactory, "DashMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        playerDashMediaSourceFactory.compositeSequenceableLoaderFactory = loaderFactory;
        // Every DASH factory built by this provider gets the same exclusion list instance.
        playerDashMediaSourceFactory.baseUrlExclusionList = this.baseUrlExclusionList;
        return playerDashMediaSourceFactory;
    }

    @Override
    public final PlayerHlsMediaSource.PlayerFactory createChunkFactory(DataSourceFactoryHolder dataSourceFactoryHolder) {
        Checks.checkNotNullParameter(dataSourceFactoryHolder, "factoryHolder");
        // HLS segment data goes through the data factory wrapped by request type. Playlists are
        // loaded by a tracker factory that receives the whole holder rather than a single factory.
        PlayerHlsMediaSource.PlayerFactory playerFactory = new PlayerHlsMediaSource.PlayerFactory(new RequestTypeDataSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory));
        // Whether extraction may fall back to the file type, and whether chunkless preparation is
        // allowed, both come straight from the tweaks config.
        playerFactory.extractorFactory = new HlsExtractorFactory2(this.configService.getPlayerConfig().tweaksConfig.useFiletypeExtractorFallbackForHls);
        playerFactory.allowChunklessPreparation = this.configService.getPlayerConfig().tweaksConfig.allowChunklessPreparationForHls;
        LoaderFactory loaderFactory = this.loaderFactory;
        Assertions.checkNotNull(loaderFactory, "HlsMediaSource.Factory#setCompositeSequenceableLoaderFactory no longer handles null by instantiating a new DefaultCompositeSequenceableLoaderFactory. Explicitly construct and pass an instance in order to retain the old behavior.");
        playerFactory.compositeSequenceableLoaderFactory = loaderFactory;
        playerFactory.playlistTrackerFactory = new FactoryHolderAdapter(dataSourceFactoryHolder);
        return playerFactory;
    }
}
