package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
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

internal class CastPlayerStateObserver(
    scopeProvider: ScopeProvider,
    private val store: StateStore2,
    private val castMessagingService: CastPlayerController,
) : Disposable {

    private val scope = scopeProvider.createScope(null)

    private var playerStateJob: Job? = null

    private var currentSubtitle: SubtitleTrack? = null

    /**
     * The listener does nothing; it is kept in a field so the same instance can be unsubscribed on
     * dispose.
     */
    private val playerStateListener = { _: PrivateCastEvent.PlayerState ->
    }

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, playerStateListener)
        // The collector runs on the main scope, so cancelling the scope also stops it.
        scope.launch {
            playerStateJob = launch { observePlayerState() }
        }
    }

    // Follows the selected subtitle track of the active source.
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observePlayerState() {
        store.getStore().activeSourceId.flow.flatMapLatest { sourceId ->
            (store.get(sourceId, SourceState::class) as SourceState?)?.selectedSubtitleTrack?.flow ?: flowOf(null)
        }.collect {
            currentSubtitle = it
        }
    }

    override fun dispose() {
        // Unsubscribing comes before cancelling so no cast event reaches the listener after
        // disposal.
        castMessagingService.unsubscribeClass(playerStateListener)
        scope.cancel()
    }
}
