/*
 * Publishes the current playback time into the state store, taking it from the local provider
 * while disconnected and from the remote provider while connected. A collector on the connection
 * state starts a repeating loop that dispatches SetPlaybackTime every 25 ms, and
 * reportPlaybackTime performs a single dispatch by the same rule. All coroutines run in one scope,
 * which dispose cancels.
 */
package com.bitmovin.player.core.playback3

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.StateStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class PlaybackController(
    scopeProvider: ScopeProvider,
    private val store: StateStore2,
    private val localPlaybackTimeProvider: PlaybackTimeProvider,
    private val remotePlaybackTimeProvider: PlaybackTimeProvider?,
): PlaybackTimeTranslator {
    private val scope = scopeProvider.createScope(null)
    private var syncJob: Job? = null
    private var reportJob: Job? = null

    override fun dispose() {
        scope.cancel()
    }

    init {
        scope.launch {
            // Connection states other than Connected and Disconnected leave both loops as they
            // are.
            store.playerState.connectionState.flow.collect { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        syncJob?.cancel()
                        reportJob = scope.launch { runRemoteReportLoop() }
                    }
                    ConnectionState.Disconnected -> {
                        reportJob?.cancel()
                        syncJob = scope.launch { runLocalReportLoop() }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun runLocalReportLoop() {
        // The loop stops once its job is inactive, and cancellation also ends the delay; if the
        // context has no Job, the loop runs until the scope is cancelled.
        while (coroutineContext[Job]?.isActive != false) {
            store.dispatch(PlayerAction.SetPlaybackTime(localPlaybackTimeProvider.currentTime))
            // A 25 ms pause gives roughly 40 dispatches per second.
            delay(25)
        }
    }

    private suspend fun runRemoteReportLoop() {
        while (coroutineContext[Job]?.isActive != false) {
            store.dispatch(PlayerAction.SetPlaybackTime(remotePlaybackTimeProvider!!.currentTime))
            delay(25)
        }
    }

    override fun reportPlaybackTime() {
        // Reads the connection state at the moment of the call; states other than Connected and
        // Disconnected dispatch nothing.
        when (store.playerState.connectionState.value) {
            ConnectionState.Disconnected -> {
                val localTime = localPlaybackTimeProvider.currentTime
                store.dispatch(PlayerAction.SetPlaybackTime(localTime))
            }
            ConnectionState.Connected -> {
                val remoteTime = remotePlaybackTimeProvider!!.currentTime
                store.dispatch(PlayerAction.SetPlaybackTime(remoteTime))
            }
            else -> {}
        }
    }
}
