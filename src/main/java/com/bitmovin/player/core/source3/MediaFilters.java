package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.track.TrackSwitchMaps;

import kotlin.NoWhenBranchMatchedException;

public final class MediaFilters {
    /**
     * True when the format has role flag 16384 (trick play) set, or its support level is below what the filter
     * requires. Audio groups (type 1) use the audio filter and video groups (type 2) the video
     * filter. Other types get MediaFilter.None.
     */
    public static final boolean isExcludedByFilter(PlayerConfigService player, TrackGroup trackGroup, int trackIndex, int formatSupport) {
        Format format = trackGroup.getFormat(trackIndex);
        if ((format.roleFlags & 16384) != 0) {
            return true;
        }
        int i = trackGroup.type;
        MediaFilter filterType = i != 1 ? i != 2 ? MediaFilter.None : player.getConfig().playbackConfig.videoFilter : player.getConfig().playbackConfig.audioFilter;
        // Case 1 requires support of at least 4 and case 2 at least 3, while case 3 keeps all
        // tracks. For example, a level of 3 is excluded under case 1 but kept under case 2.
        switch (TrackSwitchMaps.MediaFilterSwitchMap.$SwitchMap$com$bitmovin$player$api$media$MediaFilter[filterType.ordinal()]) {
            case 1:
                return formatSupport < 4;
            case 2:
                return formatSupport < 3;
            case 3:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
