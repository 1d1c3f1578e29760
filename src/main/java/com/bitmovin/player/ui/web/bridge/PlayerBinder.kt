/*
 * Decides whether the web UI is shown and reports each change through onUiVisibilityChanged.
 * Events from the attached player drive pipState, which is combined with fullscreenState into one
 * visibility flow collected for the binder's lifetime.
 */
package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class PlayerBinder(
    scopeProvider: ScopeProvider,
    player: Player?,
    private val onUiVisibilityChanged: suspend (Boolean) -> Unit,
): Disposable {

    private val scope = scopeProvider.createScope(null)
    private var eventEmitter: Player? = null
    private val activeListener: (PlayerEvent) -> Unit = { pipState.value = false }
    /**
     * AdBreakStarted sets pipState, and Active or AdBreakFinished clears it, so the UI stays
     * hidden from an ad break's start until it finishes.
     */
    private val adBreakListener: (PlayerEvent) -> Unit = { pipState.value = true }
    private val fullscreenState = MutableStateFlow(true)
    private val pipState = MutableStateFlow(false)
    /**
     * Being a StateFlow seeded with true, it drops repeated equal values, so the callback runs
     * once at start and afterwards only on a change.
     */
    private val stateFlow = combine(fullscreenState, pipState) { fullscreen, pip -> fullscreen && !pip }
        .stateIn(scope, SharingStarted.WhileSubscribed(), true)

    init {
        attachPlayer(player)
        scope.launch { stateFlow.collect { onUiVisibilityChanged(it) } }
    }

    override fun dispose() {
        attachPlayer(null)
        scope.cancel()
    }

    fun attachPlayer(player: Player?) {
        // The old player loses both listeners first, so a replaced player no longer changes
        // visibility.
        eventEmitter?.let { emitter ->
            emitter.removeListenerForAllEvents(activeListener)
            emitter.removeListenerForAllEvents(adBreakListener)
        }

        player?.apply {
            addOnListener(PlayerEvent.Active::class, activeListener)
            addOnListener(PlayerEvent.AdBreakStarted::class, adBreakListener)
            addOnListener(PlayerEvent.AdBreakFinished::class, activeListener)
        }

        eventEmitter = player
    }
}
