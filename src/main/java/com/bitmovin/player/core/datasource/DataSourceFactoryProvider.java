/*
 * Builds, for one playback source, the manifest, data and variant-playlist factories that the
 * media sources read through. Each call first pushes the player config's bandwidth settings into
 * the shared bandwidth meter. It then creates one HTTP factory and wraps it in per-request-type
 * preprocessing, retry and context layers that report to the source's event emitter. For offline
 * sources, each factory is then wrapped in a writable disk cache looked up by cache directory.
 * Each call returns a new holder, while the shared meter's settings are overwritten on every call.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.network.ConfigurableBandwidthMeter;
import com.bitmovin.player.core.network.ContextDataSourceFactory;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;
import com.bitmovin.player.core.network.RequestRetryPolicy;
import com.bitmovin.player.core.offline2.SimpleCacheRegistry;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.mylocaltv.kmph.R;

import callbacks.SourceRequestCallback;
import callbacks.SourceRequestWrapper;
import intrinsics.Checks;

public final class DataSourceFactoryProvider implements SourceFactoryProvider {
    public final ConfigurableBandwidthMeter bandwidthMeter;
    public final Context context;
    public final PlayerConfigService configService;

    public DataSourceFactoryProvider(Context context, PlayerConfigService configService, ConfigurableBandwidthMeter bandwidthMeter) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(configService, "configService");
        Checks.checkNotNullParameter(bandwidthMeter, "bandwidthMeter");
        this.context = context;
        this.configService = configService;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final DataSourceFactoryHolder createFactories(PlaybackSource playbackSource) {
        Checks.checkNotNullParameter(playbackSource, "source");
        // The config is read anew on each call, so changes to it apply to factories created
        // afterwards.
        PlayerConfig playerConfig = this.configService.getPlayerConfig();
        ConfigurableBandwidthMeter configurableBandwidthMeter = this.bandwidthMeter;
        Long initialEstimate = playerConfig.adaptationConfig.initialBandwidthEstimateOverride;
        // Negative estimates fall back to the default
        if (initialEstimate != null && initialEstimate.longValue() < 0L) {
            initialEstimate = null;
        }
        // Example: an override of 2000000 is used as is, while null or -5 yields the 1000000
        // default.
        long estimate = initialEstimate != null ? initialEstimate.longValue() : 1000000L;
        // The estimate is written while holding the meter's own monitor.
        synchronized (configurableBandwidthMeter) {
            configurableBandwidthMeter.initialBandwidthEstimate = estimate;
        }
        Integer num = null;
        // A zero or negative weight limit falls back to 2000.
        if (playerConfig.tweaksConfig.bandwidthEstimateWeightLimit > 0) {
            num = playerConfig.tweaksConfig.bandwidthEstimateWeightLimit;
        }
        // Example: a weight limit of 0 or -3 sets a sliding window weight of 2000, while a limit
        // of 500 sets 500.
        configurableBandwidthMeter.setSlidingWindowMaxWeight(num != null ? num.intValue() : 2000);
        String userAgent = Util.getUserAgent(this.context, this.context.getString(R.string.app_name));
        // One wrapper around the source feeds the request callbacks of all three chains, and one
        // HTTP factory sits at the bottom of each chain.
        SourceRequestWrapper sourceRequestWrapper = new SourceRequestWrapper(playbackSource);
        BitmovinHttpDataSourceFactory bitmovinHttpDataSourceFactory = new BitmovinHttpDataSourceFactory(userAgent, this.bandwidthMeter, true, new SourceRequestCallback(sourceRequestWrapper, 0));
        // The manifest chain is tagged with the request type derived from the source type, so its
        // retry and preprocessing layers treat requests as that kind of manifest.
        ContextDataSourceFactory contextDataSourceFactory = new ContextDataSourceFactory(this.context, this.bandwidthMeter, new RequestRetryPolicy(DataSourceFactories.getHttpRequestType(playbackSource.getConfig()), new PreprocessingHttpDataSourceFactory(DataSourceFactories.getHttpRequestType(playbackSource.getConfig()), bitmovinHttpDataSourceFactory, playerConfig.networkConfig, new SourceRequestCallback(sourceRequestWrapper, 0)), EventEmitterAdapters.createEventAdapter(playbackSource.getSourceEventEmitter())));
        // The media data chain has no specific request type and is tagged Unknown.
        ContextDataSourceFactory contextDataSourceFactory2 = new ContextDataSourceFactory(this.context, this.bandwidthMeter, new RequestRetryPolicy(HttpRequestType.Unknown, new PreprocessingHttpDataSourceFactory(HttpRequestType.Unknown, bitmovinHttpDataSourceFactory, playerConfig.networkConfig, new SourceRequestCallback(sourceRequestWrapper, 0)), EventEmitterAdapters.createEventAdapter(playbackSource.getSourceEventEmitter())));
        // Only HLS sources get a variant-playlist chain; for every other source type the holder's
        // variant factory stays null.
        ContextDataSourceFactory contextDataSourceFactory3 = playbackSource.getConfig().type == SourceType.Hls ? new ContextDataSourceFactory(this.context, this.bandwidthMeter, new RequestRetryPolicy(HttpRequestType.ManifestHlsVariant, new PreprocessingHttpDataSourceFactory(HttpRequestType.ManifestHlsVariant, bitmovinHttpDataSourceFactory, playerConfig.networkConfig, new SourceRequestCallback(sourceRequestWrapper, 0)), EventEmitterAdapters.createEventAdapter(playbackSource.getSourceEventEmitter()))) : null;
        playerConfig.tweaksConfig.getClass();
        DataSourceFactoryHolder dataSourceFactoryHolder = new DataSourceFactoryHolder(contextDataSourceFactory, contextDataSourceFactory2, contextDataSourceFactory3);
        SourceConfig sourceConfig = playbackSource.getConfig();
        if (sourceConfig instanceof OfflineSourceConfig) {
            // Offline content is served from the cache registered for the configured directory,
            // and all three factories share that cache.
            SimpleCache cache = SimpleCacheRegistry.INSTANCE.getCache(((OfflineSourceConfig) sourceConfig).cacheDirectory);
            ResourceIdentifierCallback resourceIdentifierCallback = ((OfflineSourceConfig) sourceConfig).resourceIdentifierCallback;
            dataSourceFactoryHolder.manifestDataSourceFactory = DataSourceFactories.createCacheDataSourceFactory(dataSourceFactoryHolder.manifestDataSourceFactory, cache, resourceIdentifierCallback, false);
            DataSource.Factory factory = dataSourceFactoryHolder.variantDataSourceFactory;
            // A null variant factory stays null rather than being wrapped.
            dataSourceFactoryHolder.variantDataSourceFactory = factory != null ? DataSourceFactories.createCacheDataSourceFactory(factory, cache, resourceIdentifierCallback, false) : null;
            dataSourceFactoryHolder.dataDataSourceFactory = DataSourceFactories.createCacheDataSourceFactory(dataSourceFactoryHolder.dataDataSourceFactory, cache, resourceIdentifierCallback, false);
        }
        return dataSourceFactoryHolder;
    }
}
