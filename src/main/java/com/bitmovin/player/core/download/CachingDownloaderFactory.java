/*
 * Builds media3 downloaders that read through a cache backed by the given SimpleCache and fetch
 * missing data with the given HTTP data source factory. A static helper assembles the cache data
 * source factory before the superclass constructor runs, and it can remap cache keys through the
 * offline content's resource identifier callback. WebVTT thumbnail requests go to a thumbnail
 * downloader that writes one file under the content's path; the base factory handles every other
 * request.
 */
package com.bitmovin.player.core.download;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.Cache;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.offline.Downloader;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.thumbnail4.ThumbnailDownloader;
import com.bitmovin.player.offline.OfflineContent;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class CachingDownloaderFactory extends DefaultDownloaderFactory {
    public static final int VALUE;
    public final OfflineContent offlineContent;
    public final Cache cache;
    public final DataSource.Factory upstreamFactory;

    static {
        VALUE = 0;
    }

    public CachingDownloaderFactory(OfflineContent offlineContent, SimpleCache simpleCache, BitmovinHttpDataSourceFactory bitmovinHttpDataSourceFactory, ThreadPoolExecutor threadPoolExecutor) {
        // The helper is static because it runs inside the super call, before this object's fields
        // are assigned.
        super(createCacheFactory(offlineContent, simpleCache, bitmovinHttpDataSourceFactory, threadPoolExecutor), threadPoolExecutor);
        this.offlineContent = offlineContent;
        this.cache = simpleCache;
        this.upstreamFactory = bitmovinHttpDataSourceFactory;
    }

    private static CacheDataSource.Factory createCacheFactory(OfflineContent offlineContent, SimpleCache simpleCache, BitmovinHttpDataSourceFactory bitmovinHttpDataSourceFactory, ThreadPoolExecutor threadPoolExecutor) {
        Intrinsics.checkNotNullParameter(threadPoolExecutor, "executor");
        CacheDataSource.Factory factory = new CacheDataSource.Factory();
        factory.setCache(simpleCache);
        factory.setUpstreamDataSourceFactory(bitmovinHttpDataSourceFactory);
        // With a callback, each cache key is the callback's result for media3's default key of the
        // data spec; without one, the default keys are used unchanged.
        ResourceIdentifierCallback resourceIdentifierCallback = offlineContent.resourceIdentifierCallback;
        if (resourceIdentifierCallback != null) {
            factory.setCacheKeyFactory(dataSpec -> resourceIdentifierCallback.createResourceIdentifier(CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)));
        }
        return factory;
    }

    @Override // com.bitmovin.media3.exoplayer.offline.DefaultDownloaderFactory
    public final Downloader createDownloader(DownloadRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A null mimeType fails this comparison and falls through to the base factory. For a
        // matching request, the file lands at contentPath/thumb/thumb.vtt and is fetched through
        // the same cache data source factory as other media.
        if (Intrinsics.areEqual(request.mimeType, "text/vtt")) {
            return new ThumbnailDownloader(request.uri, new File(new File(OfflineFilesKt.contentPath(this.offlineContent), "thumb"), "thumb.vtt"), this.cacheDataSourceFactory);
        }
        Downloader downloader = super.createDownloader(request);
        Intrinsics.checkNotNullExpressionValue(downloader, "createDownloader(...)");
        return downloader;
    }
}
