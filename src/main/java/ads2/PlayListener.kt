package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.w_2
import com.bitmovin.player.core.connection.a_2
import com.bitmovin.player.core.connection.b_2

internal class PlayListener : (PlayerEvent.Play) -> Unit {
    val receiver: Any

    constructor(receiver: Any) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.Play) {
        val manager = this.receiver as w_2
        // G0 is set before j() runs; a Play sets false, PlaybackFinishedListener sets true.
        if (!b_2.b(manager.s.a().h.value as a_2)) {
            manager.G0 = false
            manager.j()
        }
    }

}
