/*
 * Wraps a PlayerStore by delegation and stores the given PlayerStateStore2 at construction.
 * getStore reads it back by class under a null id, and getPlayerState forwards to the wrapped
 * store.
 */
package com.bitmovin.player.core.state

internal class PlaybackStateStore (
    private val store: PlayerStore,
    playbackState: PlayerStateStore2
) : StateStore2, PlayerStore by store {

    init {
        set(playbackState)
    }

    override fun getStore(): PlayerStateStore2 {
        return select(null, PlayerStateStore2::class) as PlayerStateStore2
    }

    override fun getPlayerState(): PlaybackControlStore {
        return store.getPlayerState()
    }
}
