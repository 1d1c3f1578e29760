package com.bitmovin.player.core.subtitle

import app.player.sync.SubtitleSetCollector
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerController
import com.bitmovin.player.core.state.SourceCommand
import com.bitmovin.player.core.state.StateStore2
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Keeps the cast receiver's subtitle track and the active source's remote subtitle selection in
 * step, the subtitle counterpart of audiotracks.PreferredAudioTracker: a remote selection in the
 * store is handed to the receiver unless it already shows it (app.player.sync.SubtitleSetCollector),
 * and the subtitle track the receiver reports in its player state is stored as the source's remote
 * selection.
 */
internal class CastPlayerStateObserver(
    scopeProvider: ScopeProvider,
    val store: StateStore2,
    val castMessagingService: CastPlayerController,
) : Disposable {

    val scope = scopeProvider.createScope(null)

    private var playerStateJob: Job? = null

    /** The collection of the active source's remote subtitle selection. */
    var sourceJob: Job? = null

    /** The subtitle track the receiver reported last. */
    var currentSubtitle: SubtitleTrack? = null

    /**
     * Kept in a field so the same instance can be unsubscribed on dispose.
     */
    private val playerStateListener = { event: PrivateCastEvent.PlayerState ->
        val remoteSubtitle = event.playerState.subtitleTrack
        // Only a change is stored; it is remembered before dispatch, so the selection that comes
        // back from the store is not sent to the receiver again.
        if (remoteSubtitle != currentSubtitle) {
            currentSubtitle = remoteSubtitle
            store.dispatch(SourceCommand.SetRemoteSelectedSubtitleTrack(remoteSubtitle, store.playbackState.currentId.value))
        }
    }

    init {
        castMessagingService.subscribeClass(PrivateCastEvent.PlayerState::class, playerStateListener)
        // The collector runs on the main scope, so cancelling the scope also stops it.
        scope.launch {
            playerStateJob = launch { observePlayerState() }
        }
    }

    private suspend fun observePlayerState() {
        // Follows the active source; for each one its remote subtitle selection is collected.
        store.playbackState.currentId.flow.collect(SubtitleSetCollector(this, 1))
    }

    override fun dispose() {
        // Unsubscribing comes before cancelling so no cast event reaches the listener after
        // disposal.
        castMessagingService.unsubscribeClass(playerStateListener)
        scope.cancel()
    }
}
