/*
 * Passes the audio and video entry lists of the options to q_2.t0, then passes the text entries
 * and that result to q_2.t0 again, and returns the second result.
 */
package com.bitmovin.player.core.offlineoptions;

import an.q_2;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import java.util.ArrayList;
import java.util.List;

public final class OfflineOptionsUtils {
    public static final ArrayList mergeEntries(OfflineContentOptions offlineContentOptions) {
        List videoEntries = offlineContentOptions.getVideoEntries();
        ArrayList merged = q_2.t0(offlineContentOptions.getAudioEntries(), videoEntries);
        return q_2.t0(offlineContentOptions.getTextEntries(), merged);
    }
}
