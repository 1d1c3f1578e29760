/*
 * Adapts the config-driven media filter to the TrackSupportPredicate interface. Every call
 * forwards to MediaFilters.isExcludedByFilter with the config service stored at construction.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.player.core.source.PlayerConfigService;

import ci.c;

public final class TrackSupportFilter implements TrackSupportPredicate {
    public final PlayerConfigService configService;

    public TrackSupportFilter(PlayerConfigService configService) {
        c.r(configService, "configService");
        this.configService = configService;
    }

    @Override
    public final boolean isExcluded(int formatIndex, int trackSupport, TrackGroup group) {
        // The parameters are reordered: the interface supplies (formatIndex, trackSupport, group),
        // while the helper takes (config, group, formatIndex, trackSupport). Swapping the two ints
        // would still compile.
        return MediaFilters.isExcludedByFilter(this.configService, group, formatIndex, trackSupport);
    }
}
