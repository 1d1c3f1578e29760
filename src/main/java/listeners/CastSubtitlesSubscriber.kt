/*
 * Moves the subtitle tracks reported by the cast receiver into the source store.
 */
package listeners

import com.bitmovin.player.core.cast.CastTrackSubscriber
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.event.PrivateCastEvent

/** Puts the subtitle tracks the cast receiver offers into the store, for the active source. */
internal class CastSubtitlesSubscriber(private val owner: CastTrackSubscriber) : (PrivateCastEvent.GetAvailableSubtitles) -> Unit {
    override fun invoke(event: PrivateCastEvent.GetAvailableSubtitles) {
        // The active source id is read when the event arrives, so the tracks go to the source
        // active then. toList builds a new list from the received tracks.
        owner.store.dispatch(
            SourceCommand.SetRemoteSubtitleTracks(owner.store.getStore().activeSourceId.value, event.subtitleTracks.toList()),
        )
    }
}
