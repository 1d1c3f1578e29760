/*
 * Reads the source id that a MediaItem carries as the String tag of its local configuration.
 */
package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.common.MediaItem;

public final class MediaItemSourceIdKt {
    public static final String getSourceId(MediaItem mediaItem) {
        Object sourceId = null;
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        Object tag = localConfiguration != null ? localConfiguration.tag : null;
        if (tag instanceof String) {
            sourceId = tag;
        }
        String string = (String) sourceId;
        if (string != null) {
            return string;
        }
        // Reached when there is no local configuration, when the tag is null, or when the tag is
        // not a String. All three fail in the same way.
        throw new NullPointerException("MediaItem has no source ID attached as a tag");
    }
}
