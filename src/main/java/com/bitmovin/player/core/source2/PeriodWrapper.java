/*
 * Lets code holding any wrapped period reach the period its source created. Either unwrap or
 * getMediaPeriod works, and by default both give the same result.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;

/**
 * A period that wraps another one. {@link #unwrap} gives the innermost period, the one its source
 * created and must be handed back when the period is released; as a {@link MediaPeriodProvider} it
 * exposes that same period.
 */
public interface PeriodWrapper extends MediaPeriodProvider {
    MediaPeriod unwrap();

    @Override
    default MediaPeriod getMediaPeriod() {
        return unwrap();
    }
}
