/*
 * On Playing, passes the event's time to receiver's f only while v0 is true, which the
 * PlaybackFinished handlers set.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class PlayingForwarder(private val receiver: k_2) : (PlayerEvent.Playing) -> Unit {
    override fun invoke(p0: PlayerEvent.Playing) { when { (receiver as d_2).v0 -> receiver.f(p0.time) } } }
