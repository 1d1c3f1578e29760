/*
 * Declares one callback that receives a period's identifier together with its full media3 Tracks
 * after a change.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.core.source2.CombinedPeriodId;

/**
 * Told about the tracks of one period of a source whenever they change.
 */
public interface TrackChangeObserver {
    void onTracksChanged(CombinedPeriodId periodId, Tracks tracks);
}
