/*
 * Turns a source's configuration into the request type that tags its manifest requests, and wraps
 * an upstream data-source factory so reads go through a disk cache. Both are static helpers used
 * while building a source's factory set. The cache wrapper is applied once per factory, and each
 * wrapped factory uses the cache instance passed in.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.FileDataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSink;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

public final class DataSourceFactories {
    /**
     * The mapping depends on the declaration order of SourceType. Ordinals 0, 1 and 2 give the
     * DASH, HLS master and Smooth manifest types, and any later constant gives Unknown, so
     * reordering the enum changes the result.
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

    public static final CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory factory, SimpleCache simpleCache, ResourceIdentifierCallback resourceIdentifierCallback, boolean readOnly) {
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.setCache(simpleCache);
        cacheFactory.setUpstreamDataSourceFactory(factory);
        cacheFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        // Cache hits are read from files. Misses go upstream and, unless readOnly is set, are
        // written into the cache as they stream. With a null sink the cache is only read, never
        // filled.
        if (!readOnly) {
            CacheDataSink.Factory sinkFactory = new CacheDataSink.Factory();
            sinkFactory.setCache(simpleCache);
            cacheFactory.setCacheWriteDataSinkFactory(sinkFactory);
        } else {
            cacheFactory.setCacheWriteDataSinkFactory(null);
        }
        // Without a callback the cache factory keeps its own default key derivation; with one,
        // the callback turns that default key into the resource's identifier.
        if (resourceIdentifierCallback != null) {
            cacheFactory.setCacheKeyFactory(dataSpec -> resourceIdentifierCallback.createResourceIdentifier(CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)));
        }
        return cacheFactory;
    }
}
