package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import java.util.List;

/**
 * Copies a SubtitleTrack, keeping only the fields selected by a mask.
 */
public final class SubtitleTrackCopier {
    // Each set bit of the mask takes that value from the original track; a cleared
    // label (0x2) or forced (0x80) bit takes the given argument instead.
    public static SubtitleTrack copyWith(SubtitleTrack track, String label, boolean isForced, int mask) {
        // A cleared bit for any field other than label and forced yields null or false, so 253
        // resets the URL as well.
        String url = (mask & 1) != 0 ? track.url : null;
        String newLabel = (mask & 2) != 0 ? track.label : label;
        String id = (mask & 4) != 0 ? track.id : null;
        boolean isDefault = (mask & 8) != 0 ? track.isDefault : false;
        List roles = (mask & 0x10) != 0 ? track.roles : null;
        String language = (mask & 0x20) != 0 ? track.language : null;
        String mimeType = (mask & 0x40) != 0 ? track.mimeType : null;
        boolean forced = (mask & 0x80) != 0 ? track.isForced : isForced;
        return new SubtitleTrack(url, mimeType, newLabel, id, language, roles, isDefault, forced);
    }
}
