/*
 * Gives the exclusion check a second name. shouldFilter passes its track index, format support
 * value and track group straight to isExcluded and returns the answer unchanged.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.TrackGroup;

/**
 * The check a quality list is filtered with, under the name its callers use:
 * {@link #shouldFilter} is {@link TrackSupportChecker#isExcluded}, which answers true for a track
 * that is to be left out.
 */
public interface TrackSupportPredicate extends TrackSupportChecker {
    default boolean shouldFilter(int trackIndex, int formatSupport, TrackGroup trackGroup) {
        return isExcluded(trackIndex, formatSupport, trackGroup);
    }
}
