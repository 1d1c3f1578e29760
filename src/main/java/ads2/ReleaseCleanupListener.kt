/*
 * On each PlaybackFinished event, reads the current value of manager.s.a().h as an a_2 and, only
 * when b_2.b returns false for it, sets G0 to true and then calls j.
 */
package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.h_2
import com.bitmovin.player.core.ima.w_2
import com.bitmovin.player.core.connection.a_2
import com.bitmovin.player.core.connection.b_2

internal class ReleaseCleanupListener : (PlayerEvent.PlaybackFinished) -> Unit {
    val receiver: h_2

    constructor(receiver: h_2) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.PlaybackFinished) {
        // The receiver is typed h_2 but must be a w_2 at runtime, or this cast throws.
        val manager = this.receiver as w_2
        if (!b_2.b(manager.s.a().h.value as a_2)) {
            manager.G0 = true
            manager.j()
        }
    }

}
