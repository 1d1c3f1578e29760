package com.bitmovin.media3.exoplayer.analytics;

import com.bitmovin.media3.exoplayer.source.MediaSource;

/**
 * Stand-in for a media library interface that androidx.media3 1.8.0 does not have at all: the
 * player's own media library build let renderers report which media period each one reads
 * (a(rendererIndex, periodId)) and asked for it back (n(rendererIndex)). Upstream ExoPlayer never
 * calls a(), so over the served library n() answers only what the project itself recorded.
 */
public interface ReadingPeriodTracker {
    void a(int rendererIndex, MediaSource.MediaPeriodId mediaPeriodId);

    MediaSource.MediaPeriodId n(int rendererIndex);
}
