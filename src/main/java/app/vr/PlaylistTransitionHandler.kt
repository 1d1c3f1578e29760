/*
 * Wraps a binder as a playlist-transition callback whose equality depends only on the binder's
 * identity, so a freshly built instance can stand in for the registered one.
 */
package app.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.vr.VrSourceBinder

/**
 * The binder's playlist-transition listener: hands the event to VrSourceBinder.onPlaylistTransition.
 * Two listeners of one binder are equal (as two references to its onPlaylistTransition are), so
 * the one built to take the listener off removes the one that was added.
 */
internal class PlaylistTransitionHandler(private val binder: VrSourceBinder) : (PlayerEvent.PlaylistTransition) -> Unit {
    override fun invoke(event: PlayerEvent.PlaylistTransition) = binder.onPlaylistTransition(event)

    override fun equals(other: Any?): Boolean = other is PlaylistTransitionHandler && other.binder === binder

    /**
     * Identity hash of the binder, matching the === test in equals, so equal handlers always give
     * the same hash.
     */
    override fun hashCode(): Int = System.identityHashCode(binder)
}

/** The same listener, as the binder builds it to take the listener off again. */
internal typealias RendererDetachAction = PlaylistTransitionHandler
