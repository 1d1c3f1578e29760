package app.ads

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.ads2.f_2

internal class SourceLoadAdapter(
    private val receiver: f_2
) : (SourceEvent.Load) -> Unit {
    override fun invoke(event: SourceEvent.Load) {
        // Every load event is forwarded to the static f_2.d with this receiver.
        f_2.d(receiver)
    }
}
