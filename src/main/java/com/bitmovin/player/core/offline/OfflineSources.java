package com.bitmovin.player.core.offline;

import com.bitmovin.player.core.download3.DownloadRequest2;
import com.bitmovin.player.core.download3.ProgressiveDownloadRequest;
import com.bitmovin.player.core.download3.ThumbDownloadRequest;
import com.bitmovin.player.core.streamkeys.DashStreamKey;
import com.bitmovin.player.core.streamkeys.HlsStreamKey;
import com.bitmovin.player.core.streamkeys.SmoothStreamKey;

public final class OfflineSources {
    /**
     * Deserializers tried for stored download requests: DASH, HLS and Smooth stream keys, then
     * progressive and thumbnail requests.
     */
    public static final DownloadRequest2.RequestDeserializer[] HANDLERS;

    static {
        new OfflineSources();
        // Changing this order can change which deserializer handles a stored request.
        HANDLERS = new DownloadRequest2.RequestDeserializer[]{DashStreamKey.DESERIALIZER, HlsStreamKey.DESERIALIZER, SmoothStreamKey.DESERIALIZER, ProgressiveDownloadRequest.DESERIALIZER, ThumbDownloadRequest.DESERIALIZER};
    }

    private OfflineSources() {
    }
}
