/*
 * Checks a MediaUid against the matching half of a CombinedPeriodId: a PlaylistUid against the
 * playlist part, a SourceUid against the source part; anything else, null included, yields false.
 */
package com.bitmovin.player.core.source2;

public final class MediaUidKt {
    public static final boolean matches(CombinedPeriodId periodId, MediaUid mediaUid) {
        return mediaUid instanceof MediaUid.PlaylistUid ? ci.c.g(periodId.playlist, mediaUid)
                : mediaUid instanceof MediaUid.SourceUid ? ci.c.g(periodId.source, mediaUid) : false;
    }

    /** The name most callers use for {@link #matches}. */
    public static final boolean matchesUid(CombinedPeriodId periodId, MediaUid mediaUid) {
        return matches(periodId, mediaUid);
    }
}
