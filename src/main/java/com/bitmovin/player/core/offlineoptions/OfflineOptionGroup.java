/*
 * Builds the public content options on an entry that stands outside the manifest's tracks.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

/**
 * The offline options of one content by kind; the default entry (the thumbnails, or null) is the
 * public thumbnail option.
 */
public interface OfflineOptionGroup extends OfflineContentOptions {
    ExtraOptionEntry getDefaultEntry();

    /**
     * Implements the public getThumbnailOption by returning getDefaultEntry, so it is null
     * whenever the group has no default entry.
     */
    @Override
    default OfflineOptionEntry getThumbnailOption() {
        return getDefaultEntry();
    }
}
