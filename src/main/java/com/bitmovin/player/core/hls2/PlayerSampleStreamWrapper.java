/*
 * Extends the HLS sample stream wrapper only to change how chunk load errors are handled, and
 * construction passes every argument to the parent unchanged.
 */
package com.bitmovin.player.core.hls2;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.hls.HlsChunkSource;
import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.chunk.Chunk;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;

import java.io.IOException;
import java.util.Map;

import com.bitmovin.player.core.callbacks.HlsErrorUtils;

public class PlayerSampleStreamWrapper extends HlsSampleStreamWrapper {

        /**
         * i2 is forwarded as the parent's last int argument, which PlayerHlsMediaPeriod fills with
         * the metadata type.
         */
        public PlayerSampleStreamWrapper(String uid, int i, HlsSampleStreamWrapper.Callback callback, HlsChunkSource hlsChunkSource, Map map, Allocator allocator, long j, Format format, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher2, int i2) {
        super(uid, i, callback, hlsChunkSource, map, allocator, j, format, drmSessionManager, eventDispatcher, loadErrorHandlingPolicy, eventDispatcher2, i2);
    }

    @Override
    public final Loader.LoadErrorAction onLoadError(Chunk chunk, long j, long j2, IOException iOException, int i) {
        // Errors that a retry cannot mend are fatal at once and skip the parent's retry policy.
        if (HlsErrorUtils.shouldOverrideLoadError(iOException)) {
            return Loader.DONT_RETRY_FATAL;
        }
        // For errors HlsErrorUtils does not flag, the chunk, both timing values, the exception and
        // the error count i go to the parent unchanged, so its load error policy decides whether
        // to retry.
        return super.onLoadError(chunk, j, j2, iOException, i);
    }
}
