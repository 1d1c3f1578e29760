/*
 * Immutable holder of the video, audio and text entry lists plus one default entry, each returned
 * unchanged by its group getter. The lists are stored by reference, so later changes made through
 * the caller's lists show through the getters.
 */
package com.bitmovin.player.core.offlineoptions;

import java.util.List;

public final class OfflineOptions implements OfflineOptionGroup {
    public final List audioEntries;
    public final ExtraOptionEntry defaultEntry;
    public final List textEntries;
    public final List videoEntries;

    /**
     * Parameter order is video, audio, text, then default; the default is declared a
     * PlaceholderOptionEntry but stored and returned as ExtraOptionEntry, and no null check is
     * made.
     */
    public OfflineOptions(List videoEntries, List audioEntries, List textEntries, PlaceholderOptionEntry defaultEntry) {
        this.audioEntries = audioEntries;
        this.videoEntries = videoEntries;
        this.textEntries = textEntries;
        this.defaultEntry = defaultEntry;
    }

    @Override // com.bitmovin.player.core.offlineoptions.OfflineOptionGroup
    public final ExtraOptionEntry getDefaultEntry() {
        return this.defaultEntry;
    }

    @Override // com.bitmovin.player.core.offlineoptions.OfflineOptionGroup
    public final List getAudioEntries() {
        return this.audioEntries;
    }

    @Override // com.bitmovin.player.core.offlineoptions.OfflineOptionGroup
    public final List getTextEntries() {
        return this.textEntries;
    }

    @Override // com.bitmovin.player.core.offlineoptions.OfflineOptionGroup
    public final List getVideoEntries() {
        return this.videoEntries;
    }
}
