/*
 * Extends the public option entry with what download code needs: the track's StreamKey and index.
 * prepareDownload throws IllegalOperationException when the entry cannot be marked for download.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

/**
 * An offline option as the download code sees it: the public entry plus the stream key and index
 * of its track, and prepareDownload(), which marks it for download or refuses.
 */
public interface OfflineEntry extends OfflineOptionEntry {
    StreamKey getStreamKey();

    int getIndex();

    void prepareDownload() throws IllegalOperationException;
}
