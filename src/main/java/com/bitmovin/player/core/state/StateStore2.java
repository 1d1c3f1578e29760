package com.bitmovin.player.core.state;

/**
 * A player store that also exposes the PlayerStateStore2.
 */
public interface StateStore2 extends PlayerStore {
    PlayerStateStore2 getStore();

    // The names under which callers reach the two states: the player state (playback state, time,
    // active source) as the playback, playlist or playback-store state, the playback control state
    // as the connection state.

    default PlayerStateStore2 getPlaybackState() {
        return getStore();
    }

    default PlayerStateStore2 getPlaybackStore() {
        return getStore();
    }

    default PlayerStateStore2 getPlaylistState() {
        return getStore();
    }

    default PlaybackControlStore getConnectionState() {
        return getPlayerState();
    }

    default PlaybackControlStore getConnectionStore() {
        return getPlayerState();
    }
}
