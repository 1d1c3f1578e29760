/*
 * Keeps one wrapped period per period uid for a media source, creating it on first request and
 * returning the same instance until the entry is removed.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import app.integration.DeferredValueSupplier;

import lifecycle.PeriodAction;

import java.util.LinkedHashMap;

public final class MediaPeriodRegistry {
    public final MediaSource source;
    public final MediaSourceListener listener;
    public final boolean closed;
    public final LinkedHashMap periods = new LinkedHashMap<Object, WrappedMediaPeriod>();
    public Timeline timeline;

    public MediaPeriodRegistry(MediaSource source, MediaSourceListener mediaSourceListener) {
        this.source = source;
        this.listener = mediaSourceListener;
        this.closed = false;
    }


    /**
     * Synchronized on the registry, the same lock WrappedMediaSource holds around createPeriod and
     * releasePeriod, so lookup, creation and removal do not interleave.
     */
    public synchronized WrappedMediaPeriod getOrCreatePeriod(Object periodId) {
        Object obj = periods.get(periodId);
        if (obj == null) {
            // The three hooks run, in order, when the period is prepared, on each continue-loading
            // request and after each track selection.
            obj = PeriodFactory.createWrappedPeriod(
                    source,
                    periodId,
                    new PeriodAction(this, periodId, 0),
                    new DeferredValueSupplier(this, 3),
                    new PeriodAction(this, periodId, 1)
            );
            periods.put(periodId, obj);
        }

        return (WrappedMediaPeriod) obj;
    }
}
