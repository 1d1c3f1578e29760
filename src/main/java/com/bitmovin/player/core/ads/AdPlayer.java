package com.bitmovin.player.core.ads;

/**
 * Contract for a player that loads and controls ads of one source type.
 */
public interface AdPlayer {
    boolean hasActivePlayer();

    void loadAd(AdItemState adItemState);

    void play();

    void release();

    void pause();

    void stop();
}
