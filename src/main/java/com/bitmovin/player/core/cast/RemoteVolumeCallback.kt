package com.bitmovin.player.core.cast

internal class RemoteVolumeCallback(private val service: MutedStateSynchronizer) : ac.f_2() {

    /**
     * Any callback here resynchronizes the muted state.
     */
    override fun g() {
        service.syncMutedState()
    }
}
