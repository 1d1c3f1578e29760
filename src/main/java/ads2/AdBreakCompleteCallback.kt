/*
 * Emits an informational PlayerEvent through the IMA ad manager's event emitter each time it is
 * invoked as a no-argument callback.
 */
package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.ImaAdManager

internal class AdBreakCompleteCallback : () -> Unit {
    val player: ImaAdManager

    constructor(player: ImaAdManager) : super() {
        this.player = player
    }

    public override fun invoke() {
        this.player.eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
    }

}
