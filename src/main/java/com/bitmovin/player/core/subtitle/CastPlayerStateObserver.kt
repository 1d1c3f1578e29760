package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.state.StateStore
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class CastPlayerStateObserver(
    scopeProvider: ScopeProvider,
    private val store: StateStore,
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

    private suspend fun observePlayerState() {
        store.castState.selectedSubtitle.stateFlow().collect {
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
