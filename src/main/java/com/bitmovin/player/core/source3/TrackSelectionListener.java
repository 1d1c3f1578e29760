/*
 * Callback that receives the track selections chosen for one combined period.
 */
package com.bitmovin.player.core.source3;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.core.source2.CombinedPeriodId;

public interface TrackSelectionListener {
    void onTracksSelected(ExoTrackSelection[] selections, CombinedPeriodId periodId);
}
