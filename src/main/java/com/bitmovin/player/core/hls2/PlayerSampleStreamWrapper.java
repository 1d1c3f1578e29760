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

/**
 * Sample stream wrapper that can override how chunk load errors are handled.
 */
public class PlayerSampleStreamWrapper extends HlsSampleStreamWrapper {

    /**
     * i2 is accepted but is not passed to the parent.
     */
    public PlayerSampleStreamWrapper(String uid, int i, com.bitmovin.media3.exoplayer.hls.a_2 callback, HlsChunkSource hlsChunkSource, Map map, Allocator allocator, long j, Format format, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher2, int i2) {
        super(uid, i, callback, hlsChunkSource, map, allocator, j, format, drmSessionManager, eventDispatcher, loadErrorHandlingPolicy, eventDispatcher2);
    }

    @Override
    public final Loader.LoadErrorAction R(Chunk chunk, long j, long j2, IOException iOException, int i) {
        // Errors that HlsErrorUtils selects get a fixed action, Loader.t0, and skip the parent's
        // retry policy.
        if (HlsErrorUtils.shouldOverrideLoadError(iOException)) {
            return Loader.t0;
        }
        // All other errors follow the usual handling.
        return super.R(chunk, j, j2, iOException, i);
    }
}
