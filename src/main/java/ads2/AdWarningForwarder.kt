package ads2

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.w_2

internal class AdWarningForwarder : (String) -> Unit {
    val player: w_2

    constructor(player: w_2) : super() {
        this.player = player
    }

    public override fun invoke(it: String) {
        // Every message becomes an AdvertisingGeneral warning; no other warning code is used here.
        this.player.f0.g(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, it))
    }

}
