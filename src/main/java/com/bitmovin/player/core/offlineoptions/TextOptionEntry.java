/*
 * Text variant of the offline option entry; all fields and behaviour come from
 * OfflineOptionEntry2, with the text entry interface added.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry;

public final class TextOptionEntry extends OfflineOptionEntry2 implements TextOfflineOptionEntry {
    /**
     * The protected no-argument form leaves id, language, stream key and state null and index 0,
     * so prepareDownload on such an entry throws NullPointerException on the null state.
     */
    protected TextOptionEntry() {
        super(null, 0, null, null, null);
    }

    public TextOptionEntry(String id, int index, String language, StreamKey streamKey, OfflineOptionEntryState offlineOptionEntryState) {
        super(id, index, language, streamKey, offlineOptionEntryState);
    }
}
