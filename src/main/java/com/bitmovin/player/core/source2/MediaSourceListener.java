package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.base.internal.Disposable;

import java.util.List;

/**
 * Interface for monitoring MediaSource and period lifecycle events.
 */
public interface MediaSourceListener extends Disposable {

    /**
     * Called when the wrapped source is reset.
     */
    void onSourceReset();

    /**
     * Called when a period wrapper is created for the given period uid.
     */
    void onPeriodCreated(Object periodId, MediaPeriod period);

    /**
     * Called with the selections a period has just applied.
     */
    void onTrackSelectionsChanged(Object periodId, ExoTrackSelection[] selections);

    /**
     * Called when the wrapped source reports a new timeline.
     */
    void onSourceTimelineChanged(WrappedMediaSource source, Timeline timeline);

    /**
     * Called when the source has been released.
     *
     * @param source The released MediaSource
     */
    void onSourceReleased(MediaSource source);

    /**
     * Called with the new list of playlists.
     */
    void onPlaylistsChanged(List playlists);

    /**
     * Called when the {@link MediaSource} is prepared.
     *
     * @param source The prepared MediaSource
     */
    void onSourceCreated(MediaSource source);
}
