package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry;

public final class AudioOptionEntry extends OfflineOptionEntry2 implements AudioOfflineOptionEntry {
    /**
     * All fields are null or 0, so getState() returns null and prepareDownload() would hit a null
     * state.
     */
    protected AudioOptionEntry() {
        super(null, 0, null, null, null);
    }
}
