package app.ads

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads2.f_2

internal class PlaybackFinishedAdapter(
    private val receiver: f_2
) : (PlayerEvent.PlaybackFinished) -> Unit {
    override fun invoke(event: PlayerEvent.PlaybackFinished) {
        // Acts only when t() holds; otherwise the finished event is ignored.
        if (receiver.t()) {
            receiver.e(true)
        }
    }
}
