package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.DefaultLoadControl;
import com.bitmovin.media3.exoplayer.LoadControl;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;

/**
 * Load control whose loading can be halted by clearing loadingEnabled, without changing the buffer
 * rules of the parent.
 *
 * The buffer limits are public and can change while playing (LoadControlManager keeps them in step
 * with the player's buffer settings). media3 1.8.0 keeps DefaultLoadControl's limits private and
 * final, so once setActive(true) was called the time rules of the parent run here on these fields;
 * before that the parent decides with its defaults. One engine uses one instance.
 */
public class GatedLoadControl extends DefaultLoadControl {
    /**
     * Read on each load decision; clearing it stops further loading until it is set again.
     */
    public boolean loadingEnabled = true;

    /** Buffer limits in microseconds; they start at the parent's defaults. */
    public long minBufferUs = DEFAULT_MIN_BUFFER_MS * 1000L;
    public long maxBufferUs = DEFAULT_MAX_BUFFER_MS * 1000L;
    public long bufferForPlaybackUs = DEFAULT_BUFFER_FOR_PLAYBACK_MS * 1000L;
    public long bufferForPlaybackAfterRebufferUs = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS * 1000L;
    public long backBufferDurationUs = DEFAULT_BACK_BUFFER_DURATION_MS * 1000L;

    private boolean active;
    private boolean isLoading;
    private int targetBufferBytes = DEFAULT_MIN_BUFFER_SIZE;

    // Companion instance created when the class is loaded.
    static {
        new Guard();
    }

    public GatedLoadControl() {
        super();
    }

    /** From now on the limits above govern loading, playback start and the back buffer. */
    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Called after the limits changed; the loading decision starts anew (the allocator is kept
     * unless resetAllocator).
     */
    public final void applyBufferDurations(boolean resetAllocator) {
        this.isLoading = false;
        if (resetAllocator) {
            ((DefaultAllocator) getAllocator()).reset();
        }
    }

    @Override
    public void onTracksSelected(LoadControl.Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        super.onTracksSelected(parameters, trackGroups, trackSelections);
        this.targetBufferBytes = Math.max(DEFAULT_MIN_BUFFER_SIZE, calculateTargetBufferBytes(trackSelections));
    }

    @Override
    public void onPrepared(PlayerId playerId) {
        super.onPrepared(playerId);
        this.isLoading = false;
    }

    @Override
    public void onStopped(PlayerId playerId) {
        super.onStopped(playerId);
        this.isLoading = false;
    }

    @Override
    public void onReleased(PlayerId playerId) {
        super.onReleased(playerId);
        this.isLoading = false;
    }

    @Override
    public long getBackBufferDurationUs(PlayerId playerId) {
        return this.active ? this.backBufferDurationUs : super.getBackBufferDurationUs(playerId);
    }

    // Loading continues only while it is enabled.
    @Override
    public final boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        if (!this.loadingEnabled) {
            return false;
        }
        if (!this.active) {
            return super.shouldContinueLoading(parameters);
        }
        // The parent's rule: load up to the minimum buffer, stop at the maximum or when the target
        // size is allocated, and keep the last decision in between.
        boolean targetBufferSizeReached = ((DefaultAllocator) getAllocator()).getTotalBytesAllocated() >= this.targetBufferBytes;
        long minBufferUs = this.minBufferUs;
        if (parameters.playbackSpeed > 1) {
            minBufferUs = Math.min(Util.getMediaDurationForPlayoutDuration(minBufferUs, parameters.playbackSpeed), this.maxBufferUs);
        }
        // Keeps playback from getting stuck when the minimum is too small.
        minBufferUs = Math.max(minBufferUs, 500_000L);
        if (parameters.bufferedDurationUs < minBufferUs) {
            this.isLoading = !targetBufferSizeReached;
        } else if (parameters.bufferedDurationUs >= this.maxBufferUs || targetBufferSizeReached) {
            this.isLoading = false;
        }
        return this.isLoading;
    }

    @Override
    public boolean shouldStartPlayback(LoadControl.Parameters parameters) {
        if (!this.active) {
            return super.shouldStartPlayback(parameters);
        }
        long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(parameters.bufferedDurationUs, parameters.playbackSpeed);
        long minBufferDurationUs = parameters.rebuffering ? this.bufferForPlaybackAfterRebufferUs : this.bufferForPlaybackUs;
        if (parameters.targetLiveOffsetUs != C.TIME_UNSET) {
            minBufferDurationUs = Math.min(parameters.targetLiveOffsetUs / 2, minBufferDurationUs);
        }
        return minBufferDurationUs <= 0
                || bufferedDurationUs >= minBufferDurationUs
                || ((DefaultAllocator) getAllocator()).getTotalBytesAllocated() >= this.targetBufferBytes;
    }

    public static final class Guard {
        private Guard() {
        }
    }
}
