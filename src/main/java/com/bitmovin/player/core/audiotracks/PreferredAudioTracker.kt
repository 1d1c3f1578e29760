package com.bitmovin.player.core.audiotracks

import app.playback.AudioTrackChangeHandler
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.state.SourceState
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Tracks the selected audio track from the store and reacts to player state sent by the cast
 * service.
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

    // The preferred audio track of the active source goes to the receiver when it is not the
    // track the receiver plays (the audio branch of the release build's merged track collector).
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun collectTracks() {
        store.getStore().activeSourceId.flow.flatMapLatest { sourceId ->
            (store.get(sourceId, SourceState::class) as SourceState?)?.preferredAudioTrack?.flow ?: flowOf(null)
        }.collect { audioTrack ->
            if (audioTrack != selectedAudioTrack) {
                audioTrack?.id?.let(castMessagingService::setAudio)
            }
        }
    }

    /**
     * Unsubscribing before cancelling keeps cast events from arriving once collection has stopped.
     */
    override fun dispose() {
        castMessagingService.unsubscribeClass(listener)
        scope.cancel()
    }
}
