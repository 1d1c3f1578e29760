package com.bitmovin.player.core.source2;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;

/**
 * A progressive period that stops loading on errors that HlsErrorUtils reports as fatal, rather
 * than retrying them.
 */
public final class ErrorFilteringProgressivePeriod extends ProgressiveMediaPeriod {
    public ErrorFilteringProgressivePeriod(
            Uri uri,
            DataSource dataSource,
            ProgressiveMediaExtractor progressiveMediaExtractor,
            DrmSessionManager drmSessionManager,
            DrmSessionEventListener.EventDispatcher drmEventDispatcher,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher,
            ProgressiveMediaPeriod.Listener listener,
            Allocator allocator,
            String customCacheKey,
            int continueLoadingCheckIntervalBytes
    ) {
        super(
                uri,
                dataSource,
                progressiveMediaExtractor,
                drmSessionManager,
                drmEventDispatcher,
                loadErrorHandlingPolicy,
                mediaSourceEventDispatcher,
                listener,
                allocator,
                customCacheKey,
                continueLoadingCheckIntervalBytes,
                C.INDEX_UNSET,
                null,
                C.TIME_UNSET,
                null
        );
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ProgressiveMediaPeriod.ExtractingLoadable loadable, long loadTaskId, long elapsedRealtimeMs, IOException error, int errorCount) {
        // Fatal errors return the loader's fixed action without calling the parent, so errorCount
        // and the retry policy are ignored for them. All other errors keep the parent's handling.
        Loader.LoadErrorAction load = HlsErrorUtils.isFatal(error)
                ? Loader.DONT_RETRY_FATAL
                : super.onLoadError(loadable, loadTaskId, elapsedRealtimeMs, error, errorCount);
        return load;
    }
}
