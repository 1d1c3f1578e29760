package com.bitmovin.player.core.util;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;

import java.util.List;

/**
 * Offline helpers of the media source factory.
 */
public final class OfflineSourceUtils {
    private OfflineSourceUtils() {
    }

    /**
     * The stream keys of a source's downloaded tracks, so that its media item plays only those; null
     * for a source that is not offline content (all its tracks play). The downloaded tracks of an
     * offline source are recorded in its track state file (OfflineSourceConfig.stateFile), whose
     * reader is the offline area's (core.q1, not built yet): until then an offline source also gets
     * null and plays every track its manifest lists from the offline cache.
     */
    public static List<StreamKey> getStreamKeys(SourceConfig sourceConfig) {
        if (!(sourceConfig instanceof OfflineSourceConfig)) {
            return null;
        }
        return null;
    }
}
