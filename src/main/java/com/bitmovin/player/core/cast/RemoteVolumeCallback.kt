package com.bitmovin.player.core.cast

import com.google.android.gms.cast.Cast

internal class RemoteVolumeCallback(private val service: MutedStateSynchronizer) : Cast.Listener() {

    /**
     * A volume change on the receiver resynchronizes the muted state.
     */
    override fun onVolumeChanged() {
        MutedStateSynchronizer.syncMutedState(service)
    }
}
