package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ima.w_2
import com.bitmovin.player.core.connection.a_2
import com.bitmovin.player.core.connection.b_2

internal class PlaybackFinishedListener : (PlayerEvent.PlaybackFinished) -> Unit {
    val receiver: Any

    constructor(receiver: Any) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.PlaybackFinished) {
        val manager = this.receiver as w_2
        // Same guard as PlayListener, but finishing playback sets G0 to true before j().
        if (!b_2.b(manager.s.a().h.value as a_2)) {
            manager.G0 = true
            manager.j()
        }
    }

}
