package com.bitmovin.player.core.track;

import com.bitmovin.player.api.media.MediaFilter;

/**
 * The case numbers that switches over enums in the track code use: each array maps an enum
 * constant's ordinal to its case (1 for the first constant, and so on).
 */
public final class TrackSwitchMaps {
    private TrackSwitchMaps() {}

    public static final class MediaFilterSwitchMap {
        /** Strict is case 1, Loose case 2, None case 3. */
        public static final int[] $SwitchMap$com$bitmovin$player$api$media$MediaFilter;

        static {
            int[] map = new int[MediaFilter.values().length];
            map[MediaFilter.Strict.ordinal()] = 1;
            map[MediaFilter.Loose.ordinal()] = 2;
            map[MediaFilter.None.ordinal()] = 3;
            $SwitchMap$com$bitmovin$player$api$media$MediaFilter = map;
        }

        private MediaFilterSwitchMap() {}
    }
}
