/*
 * Entry with index -1, no language and StreamKey(0, 0, 0), which VideoDownloadHandler builds to
 * report the thumbnail track's id and state.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

public final class PlaceholderOptionEntry extends OfflineOptionEntry2 implements ExtraOptionEntry {
    public PlaceholderOptionEntry(String id, OfflineOptionEntryState offlineOptionEntryState) {
        super(id, -1, null, new StreamKey(0, 0, 0), offlineOptionEntryState);
    }
}
