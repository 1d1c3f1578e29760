/*
 * On each Play event, only while the connection state is neither connected nor connecting, clears
 * the IMA ad manager's stopped flag and asks it to play the next ad.
 */
package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.connection.ConnectionStates
import com.bitmovin.player.core.ima.ImaAdManager

internal class PlayListener : (PlayerEvent.Play) -> Unit {
    val receiver: Any

    constructor(receiver: Any) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.Play) {
        // The receiver is held as Any, so anything other than an ImaAdManager makes this cast
        // throw ClassCastException.
        val manager = this.receiver as ImaAdManager
        // stopped is set before playNextAd() runs; a Play clears it, PlaybackFinishedListener sets it.
        if (!ConnectionStates.isConnectedOrConnecting(manager.playerStore.getConnectionStore().connectionState.value)) {
            manager.stopped = false
            manager.playNextAd()
        }
    }

}
