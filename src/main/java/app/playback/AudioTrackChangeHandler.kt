/*
 * Handles cast player-state events: a changed audio track is stored on the owner and then
 * dispatched to the store together with the active source id.
 */
package app.playback

import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.audiotracks.PreferredAudioTracker
import com.bitmovin.player.event.PrivateCastEvent

internal class AudioTrackChangeHandler(private val owner: PreferredAudioTracker) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        val nextAudioTrack = event.playerState.audioTrack
        // An unchanged track, as on repeated events carrying the same one, updates nothing and
        // dispatches nothing.
        if (nextAudioTrack != owner.selectedAudioTrack) {
            owner.selectedAudioTrack = nextAudioTrack
            val store = owner.store
            val playerState = store.getStore()
            val source = playerState.activeSourceId.value
            // The action pairs the active source with the new audio track.
            store.dispatch(SourceCommand.SetRemoteSelectedAudioTrack(source, nextAudioTrack))
        }
    }
}
