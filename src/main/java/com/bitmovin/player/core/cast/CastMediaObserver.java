package com.bitmovin.player.core.cast;

/**
 * Receives media session changes; reset clears whatever it holds.
 */
public interface CastMediaObserver {
    void reset();

    void onMediaSessionChanged(cc.m_2 mediaSession);
}
