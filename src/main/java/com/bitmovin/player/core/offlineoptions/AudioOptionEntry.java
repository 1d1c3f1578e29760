/*
 * Audio variant of the offline option entry; all fields and behaviour come from
 * OfflineOptionEntry2, with the audio entry interface added.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry;

public final class AudioOptionEntry extends OfflineOptionEntry2 implements AudioOfflineOptionEntry {
    /**
     * The protected no-argument form leaves id, language, stream key and state null and index 0,
     * so prepareDownload on such an entry throws NullPointerException on the null state.
     */
    protected AudioOptionEntry() {
        super(null, 0, null, null, null);
    }

    public AudioOptionEntry(String id, int index, String language, StreamKey streamKey, OfflineOptionEntryState offlineOptionEntryState) {
        super(id, index, language, streamKey, offlineOptionEntryState);
    }
}
