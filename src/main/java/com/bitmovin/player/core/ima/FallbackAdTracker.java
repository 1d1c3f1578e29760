/*
 * Listens to ad loading and ad break end callbacks. When no IMA-driven break is being tracked, it
 * drives the shared AdStateTracker itself, so that start, quartile and completion events still
 * reach the player. The current item state arrives through onAdItemChanged and is read by the
 * start, completion and source callbacks. Each decision on tracker state is made while holding the
 * tracker's lock, and calls to the manager are made only after that lock is released.
 */
package com.bitmovin.player.core.ima;

import imaevents.AdBreakState;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.ads.AdBreakEndListener;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.playback.ForwardingPlayer;

public final class FallbackAdTracker implements AdLoadListener, AdBreakEndListener {
    public final AdStateTracker adBreakState;
    public final ImaAdManager adEventRelay;
    /**
     * Set only by onAdItemChanged. While it is null, onAdStarted does nothing and completion
     * finishes the ad with a null ad.
     */
    public AdItemState adItem;
    public final ForwardingPlayer player;

    public FallbackAdTracker(ImaAdManager imaAdManager, ForwardingPlayer forwardingPlayer, AdStateTracker adStateTracker) {
        this.adEventRelay = imaAdManager;
        this.player = forwardingPlayer;
        this.adBreakState = adStateTracker;
    }

    // Starts a fallback ad only when no ad break is currently tracked.
    @Override
    public final void onAdStarted() {
        if (this.adItem == null) {
            return;
        }
        AdStateTracker adStateTracker = this.adBreakState;
        double duration = this.player.getDuration();
        AdItemState adItemState = this.adItem;
        boolean z;
        synchronized (adStateTracker) {
            // Any state other than None means a break is already being tracked, so no fallback
            // start happens.
            if (adStateTracker.state != AdBreakState.None) {
                z = false;
            } else {
                // A nonzero count is what later allows onAdCompleted and onQuartileReached to act.
                adStateTracker.fallbackAdStartCount++;
                InternalLogger.log("increment fallbackAdStarted counter: " + adStateTracker.fallbackAdStartCount);
                adStateTracker.startAd(duration, -1.0d, adItemState);
                z = true;
            }
        }
        // The manager flag is set outside the lock, and only when this call actually started an
        // ad.
        if (z) {
            this.adEventRelay.setFallbackAdStarted(true);
        }
    }

    @Override
    public final void onPaused(double d) {
    }

    @Override
    public final void onPlaying(double d) {
    }

    @Override
    public final void onAdItemChanged(AdItemState adItemState) {
        this.adItem = adItemState;
    }

    @Override
    public final void onAdError() {
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onAdBreakFinished() {
    }

    @Override
    public final void onAdCompleted() {
        boolean z;
        AdStateTracker adStateTracker = this.adBreakState;
        AdItemState adItemState = this.adItem;
        synchronized (adStateTracker) {
            // Completion acts only after at least one fallback start. finishAd itself still emits
            // nothing unless the tracker is in the Ad state.
            if (adStateTracker.fallbackAdStartCount == 0) {
                z = false;
            } else {
                adStateTracker.finishAd(adItemState);
                z = true;
            }
        }
        // finishAdBreak on the manager runs whenever the counter is nonzero, even if finishAd
        // emitted nothing.
        if (z) {
            this.adEventRelay.finishAdBreak();
        }
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onTimeChanged(double d, double d2) {
    }

    @Override
    public final void onAdSourceLoaded(SourceConfig sourceConfig) {
        AdItemState adItemState = this.adItem;
        // Stores the loaded source config on the current item state, and is ignored when no item
        // is set.
        if (adItemState != null) {
            adItemState.sourceConfig = sourceConfig;
        }
    }

    @Override
    public final void onPlay(double d) {
    }

    @Override
    public final void onQuartileReached(AdQuartile adQuartile) {
        AdStateTracker adStateTracker = this.adBreakState;
        synchronized (adStateTracker) {
            // Quartiles are forwarded only after a fallback ad has started. emitAdQuartile
            // additionally requires the Ad state.
            if (adStateTracker.fallbackAdStartCount == 0) {
                return;
            }
            adStateTracker.emitAdQuartile(adQuartile);
        }
    }
}
