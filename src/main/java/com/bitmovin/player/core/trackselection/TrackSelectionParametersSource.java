package com.bitmovin.player.core.trackselection;

import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * Gives the track selection parameters for one source's media period, starting from the
 * selector's current parameters.
 */
public interface TrackSelectionParametersSource {
    DefaultTrackSelector.Parameters selectParameters(DefaultTrackSelector.Parameters currentParameters, String sourceId,
            MediaSource.MediaPeriodId mediaPeriodId, MappingTrackSelector.MappedTrackInfo trackInfo);
}
