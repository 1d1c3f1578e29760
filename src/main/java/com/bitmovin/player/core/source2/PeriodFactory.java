/*
 * Creates the delegate period up front with a placeholder allocator and start position 0, then
 * wraps it. WrappedMediaSource.createPeriod later sets the player's allocator on the holder and
 * stores the start position as a pending value.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import app.integration.DeferredValueSupplier;

import lifecycle.PeriodAction;

import com.bitmovin.player.core.network.DelegatingAllocator;

public final class PeriodFactory {
    public static WrappedMediaPeriod createWrappedPeriod(MediaSource mediaSource, Object periodId, PeriodAction onSourcePrepared,
                                DeferredValueSupplier onLoaderContinue, PeriodAction onTrackSelected) {
        MediaSource.MediaPeriodId mediaPeriodId = new MediaSource.MediaPeriodId(periodId);
        // Stands in for the allocator until the player supplies one.
        DelegatingAllocator delegatingAllocator = new DelegatingAllocator();
        MediaPeriod mediaPeriod = mediaSource.createPeriod(mediaPeriodId, delegatingAllocator, 0L);
        return new WrappedMediaPeriod(mediaPeriod, delegatingAllocator, mediaPeriodId, onSourcePrepared, onLoaderContinue, onTrackSelected);
    }
}
