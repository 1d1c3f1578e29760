package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.FileDataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSink;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

import callbacks.ClosureAdapter;

public final class DataSourceFactories {
    /**
     * Picks the request type used to tag manifest requests for the source.
     */
    public static final HttpRequestType getHttpRequestType(SourceConfig sourceConfig) {
        SourceType type = sourceConfig.type;
        // Maps the source type's ordinal to its manifest request type
        switch (type.ordinal()) {
            case 0:
                return HttpRequestType.ManifestDash;
            case 1:
                return HttpRequestType.ManifestHlsMaster;
            case 2:
                return HttpRequestType.ManifestSmooth;
            default:
                return HttpRequestType.Unknown;
        }
    }

    /**
     * Wraps a network factory so reads hit the cache first and fall back to the network factory.
     */
    public static final CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory factory, SimpleCache simpleCache, ResourceIdentifierCallback resourceIdentifierCallback, boolean readOnly) {
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.a = simpleCache;
        cacheFactory.f = factory;
        // Cached data is read back from local files.
        cacheFactory.b = new FileDataSource.Factory();
        // Only writable caches get a sink; in read-only mode misses are fetched but not stored.
        if (!readOnly) {
            CacheDataSink.Factory sinkFactory = new CacheDataSink.Factory();
            sinkFactory.a = simpleCache;
            cacheFactory.c = sinkFactory;
            cacheFactory.e = false;
        }
        // Without a callback the cache factory keeps its own default key derivation.
        if (resourceIdentifierCallback != null) {
            ClosureAdapter closureAdapter = new ClosureAdapter(resourceIdentifierCallback, 2);
            cacheFactory.d = new androidx.activity.result.a_2(3, closureAdapter);
        }
        return cacheFactory;
    }
}
