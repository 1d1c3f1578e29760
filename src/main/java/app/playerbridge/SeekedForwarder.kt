/*
 * On Seeked, calls f with the value read through receiver's f.p().i, not with any data from the
 * event.
 */
package app.playerbridge

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.sync.d_2
import com.bitmovin.player.core.sync.k_2

class SeekedForwarder(private val receiver: k_2) : (PlayerEvent.Seeked) -> Unit {
    override fun invoke(p0: PlayerEvent.Seeked) = (receiver as d_2).run{f(f.p().i.value) } }
