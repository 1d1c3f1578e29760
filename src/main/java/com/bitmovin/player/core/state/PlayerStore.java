package com.bitmovin.player.core.state;

/**
 * The player's store: dispatches actions and holds its states keyed by source id and class (see
 * StoreAccess), with the playback control state (volumes, connection, buffer levels) registered.
 * PlayerStateStore is the implementation; StateStore2 adds the player state.
 */
public interface PlayerStore extends StoreAccess {
    PlaybackControlStore getPlayerState();

    /** The name most callers use for getPlayerState. */
    default PlaybackControlStore getState() {
        return getPlayerState();
    }
}
