package com.bitmovin.player.core.state;

/**
 * The store one source sees: its own SourceStore next to the player-wide states of the StateStore2
 * (SourceStateStore is the implementation).
 */
public interface SourceStore2 extends StateStore2 {
    SourceStore getSourceState();
}
