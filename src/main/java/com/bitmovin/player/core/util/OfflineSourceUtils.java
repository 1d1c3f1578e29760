package com.bitmovin.player.core.util;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.offline.OfflineSources;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline helpers of the media source factory.
 */
public final class OfflineSourceUtils {
    private OfflineSourceUtils() {
    }

    /**
     * The stream keys of a source's downloaded tracks, so that its media item plays only those; null
     * for a source that is not offline content, or whose track state file (OfflineSourceConfig.stateFile)
     * records no downloaded stream (a progressive file), or cannot be read: all its tracks play.
     */
    public static List<StreamKey> getStreamKeys(SourceConfig sourceConfig) {
        if (!(sourceConfig instanceof OfflineSourceConfig)) {
            return null;
        }
        List<StreamKey> keys = new ArrayList<>();
        try {
            for (h_2 entry : new i_2(((OfflineSourceConfig) sourceConfig).stateFile).b(OfflineSources.HANDLERS)) {
                if (entry.a instanceof StreamKey && entry.b == Download.STATE_COMPLETED) {
                    keys.add((StreamKey) entry.a);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return keys.isEmpty() ? null : keys;
    }
}
