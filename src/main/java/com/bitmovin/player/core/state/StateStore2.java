package com.bitmovin.player.core.state;

/**
 * A player store that also exposes the PlayerStateStore2.
 */
public interface StateStore2 extends PlayerStore {
    PlayerStateStore2 getStore();
}
