/*
 * Acts as a (String) -> Unit callback that wraps each message in an AdvertisingGeneral
 * PlayerEvent.Warning and emits it through the IMA ad manager's event emitter.
 */
package ads2

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.ImaAdManager

internal class AdWarningForwarder : (String) -> Unit {
    val player: ImaAdManager

    constructor(player: ImaAdManager) : super() {
        this.player = player
    }

    public override fun invoke(it: String) {
        this.player.eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, it))
    }

}
