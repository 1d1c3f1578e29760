/*
 * Moves the audio tracks reported by the cast receiver into the source store.
 */
package listeners

import com.bitmovin.player.core.cast.CastTrackSubscriber
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.event.PrivateCastEvent

/** Puts the audio tracks the cast receiver offers into the store, for the active source. */
internal class CastAudioSubscriber(private val owner: CastTrackSubscriber) : (PrivateCastEvent.GetAvailableAudio) -> Unit {
    override fun invoke(event: PrivateCastEvent.GetAvailableAudio) {
        // The active source id is read when the event arrives, so the tracks go to the source that
        // is active at that moment. toList turns the received tracks into a new list for the
        // command.
        owner.store.dispatch(
            SourceCommand.SetRemoteAudioTracks(owner.store.getStore().activeSourceId.value, event.audioTracks.toList()),
        )
    }
}
