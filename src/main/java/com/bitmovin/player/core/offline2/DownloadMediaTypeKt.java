/*
 * Assigns each download a relative weight, which DownloadProgressTracker uses when averaging
 * progress. WebVTT text weighs 1, a download whose first stream key is an ExtendedStreamKey is
 * weighted by its selectionIndex, and anything else weighs 5.
 */
package com.bitmovin.player.core.offline2;

import collections.CollectionsKt;

import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.core.offline.ExtendedStreamKey;

import java.util.List;
import java.util.Objects;

public final class DownloadMediaTypeKt {
    public static final int getDownloadWeight(Download download) {
        DownloadRequest request = download.request;

        // Checked before any stream key, so a text/vtt request weighs 1 whatever keys it carries.
        if (Objects.equals(request.mimeType, "text/vtt")) {
            return 1;
        }

        List streamKeys = request.streamKeys;
        // Only the first key is looked at; an empty key list gives null and so the default weight.
        Object streamKey = CollectionsKt.firstOrNull(streamKeys);

        ExtendedStreamKey extendedStreamKey;
        if (streamKey instanceof ExtendedStreamKey) {
            extendedStreamKey = (ExtendedStreamKey) streamKey;
        } else {
            extendedStreamKey = null;
        }

        if (extendedStreamKey != null) {

            Integer weightFromKey;
            // Indexes 1, 2 and 3 map to 4, 10 and 1; any other index falls through to the default
            // 5.
            switch (extendedStreamKey.selectionIndex) {
                case 1: weightFromKey = 4;
                    break;
                case 2: weightFromKey = 10;
                    break;
                case 3: weightFromKey = 1;
                    break;
                default: weightFromKey = null;
                    break;
            }

            if (weightFromKey != null) {
                return weightFromKey;
            }

        }
        return 5;

    }
}
