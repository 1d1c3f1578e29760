/*
 * On each PlaybackFinished event, only while the connection state is neither connected nor
 * connecting, marks the IMA ad manager as stopped and then calls playNextAd, so that call sees the
 * finished state.
 */
package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.ima.ImaAdManager

internal class PlaybackFinishedListener : (PlayerEvent.PlaybackFinished) -> Unit {
    val receiver: Any

    constructor(receiver: Any) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.PlaybackFinished) {
        // A receiver that is not an ImaAdManager throws ClassCastException here.
        val manager = this.receiver as ImaAdManager
        // Same guard as PlayListener, but finishing playback sets stopped before playNextAd().
        if (!ConnectionStates.isConnectedOrConnecting(manager.playerStore.getConnectionStore().connectionState.value)) {
            manager.stopped = true
            manager.playNextAd()
        }
    }

}
