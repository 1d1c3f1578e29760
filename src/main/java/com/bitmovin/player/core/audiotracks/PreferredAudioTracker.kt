package com.bitmovin.player.core.audiotracks

import app.playback.AudioTrackChangeHandler
import app.playback.TrackCollector
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps the cast receiver's audio track and the active source's remote audio selection in step:
 * a remote selection in the store is handed to the receiver unless it already plays it, and the
 * audio track the receiver reports in its player state is stored as the source's remote selection
 * (selectedAudioTrack holds the last one reported).
 */
internal class PreferredAudioTracker(
    scopeProvider: ScopeProvider,
    val store: StateStore2,
    val castMessagingService: CastPlayerController,
) : Disposable {

    /**
     * The scope owns the collection coroutine; cancelling it in dispose ends collection.
     */
    val scope = scopeProvider.createScope(null)
    val listener = AudioTrackChangeHandler(this)

    var collectionJob: Job? = null
    var selectedAudioTrack: AudioTrack? = null

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, listener)
        // Collection runs in the background so construction does not suspend.
        scope.launch { collectTracks() }
    }

    /**
     * Follows the active source: for each one, its remote audio selection is handed to the cast
     * receiver (app.playback.PreferenceFetcher).
     */
    private suspend fun collectTracks() {
        store.playbackState.currentId.flow.collect(TrackCollector(this, 1))
    }

    /**
     * Unsubscribing before cancelling keeps cast events from arriving once collection has stopped.
     */
    override fun dispose() {
        castMessagingService.unsubscribeClass(listener)
        scope.cancel()
    }
}
