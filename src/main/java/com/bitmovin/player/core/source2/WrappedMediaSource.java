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

/**
 * Wrapper for {@link MediaSource} that intercepts lifecycle events and creates period wrappers.
 *
 * <p>When {@linkplain #t(MediaPeriodId, Allocator, long) creating a period}, a {@link WrappedMediaPeriod} is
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
    public void A(MediaSourceCaller mediaSourceCaller) {
        delegate.A(mediaSourceCaller);
    }

    @Override
    public void H(MediaSourceCaller mediaSourceCaller) {
        delegate.H(mediaSourceCaller);
    }

    @Override
    public void J(MediaSourceCaller mediaSourceCaller) {
        // Releases with the internal caller made in b(), not the caller passed in, because the
        // delegate was prepared with that one.
        delegate.J(internalCaller);
        listener.onSourceReleased(this);
    }

    @Override
    public void K(Handler handler, DrmSessionEventListener drmSessionEventListener) {
        delegate.K(handler, drmSessionEventListener);
    }

    @Override
    public void M() {
        delegate.M();
    }

    @Override
    public boolean N() {
        // Always reports a single window, so no initial timeline is given; O() returns null to
        // match.
        return true;
    }

    @Override
    public Timeline O() {
        return null;
    }

    @Override
    public void b(MediaSourceCaller mediaSourceCaller, TransferListener transferListener, PlayerId playerId) {
        // The caller passed in is held inside the internal caller, and the delegate only ever sees
        // the internal one.
        internalCaller = new InternalCaller(this, mediaSourceCaller, 1);
        delegate.b(internalCaller, transferListener, playerId);
        listener.onSourceCreated(this);
    }

    @Override
    public MediaItem e() {
        return delegate.e();
    }

    @Override
    public void h(MediaPeriod mediaPeriod) {
        synchronized (registry) {
            // Unwraps nested wrappers so the source releases the period it created itself.
            registry.source.h(mediaPeriod instanceof PeriodWrapper ? ((PeriodWrapper) mediaPeriod).unwrap() : mediaPeriod);
            if (mediaPeriod instanceof WrappedMediaPeriod wrappedMediaPeriod) {
                // The entry is removed by period uid, so a later t() for the same uid builds a new
                // period.
                registry.periods.remove(wrappedMediaPeriod.periodId.a);
            }
        }
    }

    @Override
    public void n(DrmSessionEventListener drmSessionEventListener) {
        delegate.n(drmSessionEventListener);
    }

    @Override
    public MediaPeriod t(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        // Reuses a period made ahead of time for this uid and only sets its allocator and start
        // position; p() uses that position later as a seek.
        synchronized (registry) {
            WrappedMediaPeriod wrapped = registry.getOrCreatePeriod(mediaPeriodId.a);
            wrapped.allocatorHolder.delegate = allocator;
            wrapped.pendingPositionUs = startPositionUs;
        }
        // A second lookup outside the lock; it finds the same entry unless the period was released
        // in between.
        return registry.getOrCreatePeriod(mediaPeriodId.a);
    }

    @Override
    public void w(MediaSourceEventListener mediaSourceEventListener) {
        delegate.w(mediaSourceEventListener);
    }

    @Override
    public void x(Handler handler, MediaSourceEventListener mediaSourceEventListener) {
        delegate.x(handler, mediaSourceEventListener);
    }
}
