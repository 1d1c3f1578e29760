package com.bitmovin.player.core.stream;

import ci.c;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSampleStream;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.player.core.callbacks.HlsErrorUtils;

import java.io.IOException;

/**
 * This stream does the same as ChunkSampleStream, except that load errors which HlsErrorUtils
 * marks as ignorable are not handed to the normal error handling.
 */
public final class ErrorFilteringChunkStream<T extends ChunkSource> extends ChunkSampleStream<T> {
    public ErrorFilteringChunkStream(int primaryTrackType, int[] embeddedTrackTypes, Format[] embeddedTrackFormats, T chunkSource, SequenceableLoader.Callback<ChunkSampleStream<T>> callback, Allocator allocator, long position, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher) {
        // super must be the first statement, so these null checks run after the base constructor
        // has already received the arguments. No initial discontinuity is reported and loads run
        // on the loader's own thread.
        super(primaryTrackType, embeddedTrackTypes, embeddedTrackFormats, chunkSource, callback, allocator, position, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, false, null);
        c.r(chunkSource, "chunkSource");
        c.r(callback, "callback");
        c.r(allocator, "allocator");
        c.r(drmSessionManager, "drmSessionManager");
        c.r(drmEventDispatcher, "drmEventDispatcher");
        c.r(loadErrorHandlingPolicy, "loadErrorHandlingPolicy");
        c.r(mediaSourceEventDispatcher, "mediaSourceEventDispatcher");
    }

    @Override
    public final Loader.LoadErrorAction onLoadError(Chunk loadable, long elapsedRealtime, long loadDuration, IOException error, int errorCount) {
        c.r(loadable, "loadable");
        c.r(error, "error");
        // Errors that a retry cannot mend end loading at once as fatal (Loader.DONT_RETRY_FATAL); the
        // error-handling policy and the base counting are skipped entirely. Every other error goes through the base class
        // unchanged.
        Loader.LoadErrorAction loadErrorAction = HlsErrorUtils.isNonRetryableError(error) ? Loader.DONT_RETRY_FATAL : super.onLoadError(loadable, elapsedRealtime, loadDuration, error, errorCount);
        c.o(loadErrorAction);
        return loadErrorAction;
    }
}
