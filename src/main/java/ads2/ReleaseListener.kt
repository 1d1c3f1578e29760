/*
 * Play-event counterpart of ReleaseCleanupListener: under the same b_2.b check on the a_2 value it
 * sets G0 to false instead of true before calling j.
 */
package ads2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.h_2
import com.bitmovin.player.core.ima.w_2
import com.bitmovin.player.core.connection.a_2
import com.bitmovin.player.core.connection.b_2

internal class ReleaseListener : (PlayerEvent.Play) -> Unit {
    val receiver: h_2

    constructor(receiver: h_2) : super() {
        this.receiver = receiver
    }

    public override fun invoke(it: PlayerEvent.Play) {
        // The h_2 receiver must be a w_2 at runtime, or this cast throws.
        val manager = this.receiver as w_2
        if (!b_2.b(manager.s.a().h.value as a_2)) {
            manager.G0 = false
            manager.j()
        }
    }

}
