package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;

/**
 * Forwards internal callbacks to an external delegate while preserving
 * the latest state to allow replay when a new callback is registered.
 */
public final class CallbackForwarder implements MediaPeriod.Callback {
    /**
     * The period reported to the callback, which is always this one and not the source argument.
     */
    public final MediaPeriod mediaPeriod;

    public MediaPeriod.Callback callback;
    public boolean forwardingEnabled;

    // The last triggered status will be replayed to the delegate whenever a new one is registered.
    public boolean prepareRequested;
    public boolean continueRequested;

    public CallbackForwarder(MediaPeriod mediaPeriod) {
        this.mediaPeriod = mediaPeriod;
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        continueRequested = true;

        // The state is recorded even when forwarding is off, so the event can be replayed.
        if (forwardingEnabled) {
            SequenceableLoader.Callback cb = callback;
            if (cb != null) {
                cb.onContinueLoadingRequested(mediaPeriod);
            }
        }
    }

    @Override
    public void onPrepared(MediaPeriod source) {
        prepareRequested = true;

        if (forwardingEnabled) {
            MediaPeriod.Callback cb = callback;
            if (cb != null) {
                cb.onPrepared(mediaPeriod);
            }
        }
    }
}
