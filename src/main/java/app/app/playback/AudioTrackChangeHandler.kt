package app.playback

import com.bitmovin.player.core.state.u_2
import com.bitmovin.player.core.audiotracks.l_2
import com.bitmovin.player.event.PrivateCastEvent

class AudioTrackChangeHandler(private val owner: l_2) : Function1<PrivateCastEvent.PlayerState, Unit> {
    override fun invoke(event: PrivateCastEvent.PlayerState) {
        val nextAudioTrack = event.playerState.v
        // Dispatching only on a change keeps repeated player-state events from issuing duplicate
        // actions.
        if (nextAudioTrack != owner.f0) {
            // The field is stored before dispatch, so the next event is compared against this
            // track.
            owner.f0 = nextAudioTrack
            val store = owner.f
            val firstSelector = store.p()
            val source = firstSelector.c.value
            // The action pairs the current value of the first selector with the new audio track.
            store.a(u_2.k_2(source, nextAudioTrack))
        }
    }
}
