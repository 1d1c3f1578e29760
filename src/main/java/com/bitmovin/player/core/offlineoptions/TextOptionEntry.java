package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry;

public final class TextOptionEntry extends OfflineOptionEntry2 implements TextOfflineOptionEntry {
    /**
     * All fields are null or 0, just as in AudioOptionEntry.
     */
    protected TextOptionEntry() {
        super(null, 0, null, null, null);
    }
}
