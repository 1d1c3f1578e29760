/*
 * Casts the untyped event to PlaylistTransition, throwing ClassCastException on a mismatch, then
 * calls f() on the receiver and returns Unit.
 */
package player.bridge

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Forwards [PlayerEvent.PlaylistTransition] events to the bound receiver.
 */
class UntypedPlaylistTransitionHandler(private val receiver: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as PlayerEvent.PlaylistTransition
        return with(receiver as com.bitmovin.player.core.b.t_2) {
            f()
            Unit
        }
    }
}
