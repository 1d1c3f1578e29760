package com.bitmovin.player.core.source2;

import android.net.Uri;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaPeriod;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;
import java.util.Collections;

/**
 * A progressive period that stops loading on errors that HlsErrorUtils reports as fatal, rather
 * than retrying them.
 */
public final class ErrorFilteringProgressivePeriod extends ProgressiveMediaPeriod {
    public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;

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

    /**
     * Once its tracks are selected, the period hands itself to the source's loader factory as its
     * one loader, as the DASH and HLS periods hand theirs: the source's buffered ranges are then read
     * from the period on the playback thread when it asks to continue loading, not from the player's
     * buffered position, which media3 moves without an event up to a second later (a paused player's
     * level stayed where the last of a longer file's loads found it).
     */
    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long result = super.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
        if (compositeSequenceableLoaderFactory != null) {
            compositeSequenceableLoaderFactory.create(Collections.singletonList(this), Collections.singletonList(Collections.singletonList(C.TRACK_TYPE_UNKNOWN)));
        }
        return result;
    }
}
