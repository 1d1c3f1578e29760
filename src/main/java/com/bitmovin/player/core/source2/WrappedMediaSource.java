package com.bitmovin.player.core.source2;

import android.os.Handler;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;

import silence.InternalCaller;

import java.io.IOException;

/**
 * Wrapper for {@link MediaSource} that intercepts lifecycle events and creates period wrappers.
 *
 * <p>When {@linkplain #createPeriod(MediaPeriodId, Allocator, long) creating a period}, a {@link WrappedMediaPeriod} is
 * used, which gets the {@link Allocator} and the start position set manually. All periods are stored in a
 * {@link MediaPeriodRegistry}.</p>
 *
 * <p>Lifecycle events are forwarded to {@link MediaSourceListener}.</p>
 */
public final class WrappedMediaSource implements MediaSource {
    /**
     * The registry's own source is the one that releases periods; the two are not required to be
     * the same object.
     */
    public final MediaSource delegate;
    public final MediaPeriodRegistry registry;
    public final MediaSourceListener listener;
    public InternalCaller internalCaller;

    /**
     * @param delegate The underlying {@link MediaSource} to wrap
     * @param registry Registry for tracking and creating period wrappers
     * @param listener Listener for monitoring source lifecycle events
     */
    public WrappedMediaSource(
            MediaSource delegate,
            MediaPeriodRegistry registry,
            MediaSourceListener listener
    ) {
        this.delegate = delegate;
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void enable(MediaSourceCaller mediaSourceCaller) {
        delegate.enable(mediaSourceCaller);
    }

    @Override
    public void disable(MediaSourceCaller mediaSourceCaller) {
        delegate.disable(mediaSourceCaller);
    }

    @Override
    public void releaseSource(MediaSourceCaller mediaSourceCaller) {
        // Releases with the internal caller made in prepareSource(), not the caller passed in,
        // because the delegate was prepared with that one.
        delegate.releaseSource(internalCaller);
        listener.onSourceReleased(this);
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener drmSessionEventListener) {
        delegate.addDrmEventListener(handler, drmSessionEventListener);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        delegate.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public boolean isSingleWindow() {
        // Always reports a single window, so no initial timeline is given; getInitialTimeline()
        // returns null to match.
        return true;
    }

    @Override
    public Timeline getInitialTimeline() {
        return null;
    }

    @Override
    public void prepareSource(MediaSourceCaller mediaSourceCaller, TransferListener transferListener, PlayerId playerId) {
        // The caller passed in is held inside the internal caller, and the delegate only ever sees
        // the internal one.
        internalCaller = new InternalCaller(this, mediaSourceCaller, 1);
        delegate.prepareSource(internalCaller, transferListener, playerId);
        listener.onSourceCreated(this);
    }

    @Override
    public MediaItem getMediaItem() {
        return delegate.getMediaItem();
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        synchronized (registry) {
            // Unwraps nested wrappers so the source releases the period it created itself.
            registry.source.releasePeriod(mediaPeriod instanceof PeriodWrapper ? ((PeriodWrapper) mediaPeriod).unwrap() : mediaPeriod);
            if (mediaPeriod instanceof WrappedMediaPeriod wrappedMediaPeriod) {
                // The entry is removed by period uid, so a later createPeriod() for the same uid builds a new
                // period.
                registry.periods.remove(wrappedMediaPeriod.periodId.periodUid);
            }
        }
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener drmSessionEventListener) {
        delegate.removeDrmEventListener(drmSessionEventListener);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        // Reuses a period made ahead of time for this uid and only sets its allocator and start
        // position; prepare() uses that position later as a seek.
        synchronized (registry) {
            WrappedMediaPeriod wrapped = registry.getOrCreatePeriod(mediaPeriodId.periodUid);
            wrapped.allocatorHolder.allocator = allocator;
            wrapped.pendingPositionUs = startPositionUs;
        }
        // A second lookup outside the lock; it finds the same entry unless the period was released
        // in between.
        return registry.getOrCreatePeriod(mediaPeriodId.periodUid);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
        delegate.removeEventListener(mediaSourceEventListener);
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener) {
        delegate.addEventListener(handler, mediaSourceEventListener);
    }
}
