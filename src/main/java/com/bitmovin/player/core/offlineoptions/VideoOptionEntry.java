/*
 * Video variant of the offline option entry; unlike the audio and text variants it has no
 * no-argument constructor, and VideoDownloadHandler reads its action through the video entry
 * interface.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry;

public final class VideoOptionEntry extends OfflineOptionEntry2 implements VideoOfflineOptionEntry {
    public VideoOptionEntry(String id, int index, String language, StreamKey streamKey, OfflineOptionEntryState offlineOptionEntryState) {
        super(id, index, language, streamKey, offlineOptionEntryState);
    }
}
