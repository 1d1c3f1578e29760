/*
 * Each playing event sets the receiver's k flag to true; nothing here ever sets it back.
 */
package app.cast2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.cast.v_2

// Bound to the receiver's onPlaying.
internal class SessionPlayingListener(
    private val receiver: v_2,
) : (PlayerEvent.Playing) -> Unit {
    override fun invoke(event: PlayerEvent.Playing) {
        receiver.k = true
    }
}
