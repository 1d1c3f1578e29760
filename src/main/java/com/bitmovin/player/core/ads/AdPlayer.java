package com.bitmovin.player.core.ads;

/**
 * Contract for a player that loads and controls ads of one source type.
 */
public interface AdPlayer {
    boolean hasActivePlayer();

    /** Queues the item; it plays once it is loaded and no other ad is current. */
    void enqueue(AdItemState adItemState);

    void play();

    void release();

    void pause();

    void skipAd();
}
