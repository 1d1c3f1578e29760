/*
 * Wraps a media period that can be created and prepared before the player asks for it. Preparation
 * starts once, through startDeferredPrepare or the first prepare call, with this wrapper as the
 * delegate's callback. The player's prepare then seeks at once, queues its position for
 * onPrepared, or starts preparation, depending on how far preparation has got. Callbacks toward
 * the player pass through a CallbackForwarder that records prepared and continue-loading events
 * and replays them when a callback is registered. The prepared and started flags and the pending
 * position are read and changed under this instance's lock.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.LoadingInfo;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

import app.integration.DeferredValueSupplier;

import lifecycle.PeriodAction;

import com.bitmovin.player.core.network.DelegatingAllocator;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class WrappedMediaPeriod implements MediaPeriod, MediaPeriod.Callback, PeriodWrapper {
    public final MediaPeriod delegate;
    /**
     * Holds the allocator the delegate was created with; WrappedMediaSource.createPeriod fills in
     * the player's allocator.
     */
    public final DelegatingAllocator allocatorHolder;
    public final MediaSource.MediaPeriodId periodId;
    public final ln.l_2 onSourcePrepared;
    public final ln.a_2 onLoaderContinue;
    public final ln.l_2 onTrackSelected;
    public final CallbackForwarder callbackForwarder;
    /**
     * Start position waiting for preparation to finish; null when there is none.
     */
    public Long pendingPositionUs;
    public boolean prepared;
    /**
     * Set once preparation has been started on the delegate and never cleared, so the delegate is
     * prepared at most once.
     */
    public boolean seekScheduled;

    public WrappedMediaPeriod(MediaPeriod mediaPeriod,
                              DelegatingAllocator allocatorHolder,
                              MediaSource.MediaPeriodId periodId,
                              PeriodAction onPrepare,
                              DeferredValueSupplier onLoaderContinue,
                              PeriodAction onTrackSelected) {
        this.delegate = mediaPeriod;
        this.allocatorHolder = allocatorHolder;
        this.periodId = periodId;
        this.onSourcePrepared = onPrepare;
        this.onLoaderContinue = onLoaderContinue;
        this.onTrackSelected = onTrackSelected;
        this.callbackForwarder = new CallbackForwarder(this);
    }

    /**
     * Later calls do nothing, so an early start and the player's prepare cannot prepare the
     * delegate twice. The lock is reentrant, so prepare may call this while already holding it.
     */
    public void startDeferredPrepare(long j) {
        synchronized (this) {
            if (!seekScheduled) {
                seekScheduled = true;
                this.delegate.prepare(this, j);
            }
        }
    }

    @Override
    public MediaPeriod unwrap() {
        // Peels nested wrappers until it reaches a period that is not a wrapper.
        return this.delegate instanceof PeriodWrapper ? ((PeriodWrapper) this.delegate).unwrap() : this.delegate;
    }

    @Override
    public long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        return this.delegate.getAdjustedSeekPositionUs(j, seekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        return this.delegate.getNextLoadPositionUs();
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod sequenceableLoader) {
        // The hook runs before the player's callback hears of the request.
        this.onLoaderContinue.invoke();
        this.callbackForwarder.onContinueLoadingRequested(sequenceableLoader);
    }

    @Override
    public List getStreamKeys(List list) {
        List emptyList = Collections.emptyList();
        return emptyList;
    }

    @Override
    public long seekToUs(long j) {
        return this.delegate.seekToUs(j);
    }

    @Override
    public boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public long readDiscontinuity() {
        return this.delegate.readDiscontinuity();
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        this.delegate.maybeThrowPrepareError();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] trackSelectionArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        long m = this.delegate.selectTracks(trackSelectionArr, zArr, sampleStreamArr, zArr2, j);
        // The hook sees the selections only after the delegate has applied them.
        this.onTrackSelected.invoke(trackSelectionArr);
        return m;
    }

    @Override
    public void onPrepared(final MediaPeriod mediaPeriod) {
        // Order matters: the prepared hook and forwarding run first, then any start position
        // queued while preparing is applied as a seek, and only then is prepared set, so a
        // concurrent prepare() does not seek twice.
        synchronized (this) {
            this.onSourcePrepared.invoke(this.delegate);
            this.callbackForwarder.onPrepared(mediaPeriod);
            Long pendingPositionUs = this.pendingPositionUs;
            if (pendingPositionUs != null) {
                // Example: preparation started early at 0 and the player's prepare then asked for
                // 10,000,000 us. That value was queued, and the seek to it happens here.
                seekToUs(pendingPositionUs.longValue());
            }
            this.pendingPositionUs = null;
            this.prepared = true;
        }
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        return this.delegate.continueLoading(loadingInfo);
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long j) {
        // Three cases: already prepared means seek now; preparation in flight means keep the
        // position for onPrepared(); otherwise preparation starts here.
        synchronized (this) {
            Long l = null;
            if (this.prepared) {
                seekToUs(j);
            } else if (this.seekScheduled) {
                l = Long.valueOf(j);
            } else {
                startDeferredPrepare(j);
            }
            // Only the started-but-not-prepared branch keeps a position. The other two branches
            // clear it, which also drops a start position that createPeriod stored, because that
            // position was either applied as a seek or passed to the delegate's prepare.
            this.pendingPositionUs = l;
        }
        // Register the new callback and replay the states reached so far
        CallbackForwarder callbackForwarder = this.callbackForwarder;
        // The recorded flags are never cleared, so each later registration replays them again;
        // live forwarding starts only after the replay.
        callbackForwarder.callback = callback;
        MediaPeriod mediaPeriod = callbackForwarder.mediaPeriod;
        if (callbackForwarder.prepareRequested) {
            callback.onPrepared(mediaPeriod);
        }
        if (callbackForwarder.continueRequested) {
            callback.onContinueLoadingRequested(mediaPeriod);
        }
        callbackForwarder.forwardingEnabled = true;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.delegate.getTrackGroups();
    }

    @Override
    public long getBufferedPositionUs() {
        return this.delegate.getBufferedPositionUs();
    }

    @Override
    public void discardBuffer(long j, boolean z) {
        this.delegate.discardBuffer(j, z);
    }

    @Override
    public void reevaluateBuffer(long j) {
        this.delegate.reevaluateBuffer(j);
    }
}
