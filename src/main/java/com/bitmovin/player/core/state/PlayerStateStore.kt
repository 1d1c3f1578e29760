/*
 * Delegates all access to a StoreAccess and registers the given PlaybackControlStore at
 * construction. getPlayerState reads it back by class under a null id.
 */
package com.bitmovin.player.core.state

internal class PlayerStateStore (
    private val store: StoreAccess,
    playerState: PlaybackControlStore
) : PlayerStore, StoreAccess by store {
    init {
        set(playerState)
    }

    override fun getPlayerState(): PlaybackControlStore {
        return select(null, PlaybackControlStore::class) as PlaybackControlStore
    }

}
