/*
 * Failures reach the listener from setErrorListener rather than the caller.
 */
package com.bitmovin.player.core.ads;

/**
 * Loads scheduled ad items of one source type (or, as AdLoaderManager, of every type); load
 * failures go to the error listener.
 */
public interface AdLoader {
    void loadAd(AdItemState adItemState);

    void setErrorListener(AdErrorListener errorListener);

    /** Drops the loads in progress. */
    void cancel();

    /**
     * Frees the loader itself, beyond cancel's dropping of loads.
     */
    void release();
}
