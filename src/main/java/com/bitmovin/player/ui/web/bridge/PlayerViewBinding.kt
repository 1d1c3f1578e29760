package com.bitmovin.player.ui.web.bridge

import android.view.View

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

import app.integration.DeferredValueSupplier

import callbacks.SourceLoadCallback
import callbacks.RenderFirstFrameCallback
import callbacks.TimeChangedCallback
import callbacks.VisibilityRunnable

internal class PlayerViewBinding(
    player: Player?,
    val view: View?,
    val handler: DeferredValueSupplier
) {
    var player: Player? = player

    /**
     * The visibility change is posted rather than applied at once, so it runs later on the view's
     * message queue.
     */
    init {
        if (view != null && view.visibility != View.VISIBLE) {
            view.post(VisibilityRunnable(view, View.VISIBLE))
        }
        // At this point this.player already holds the constructor's player. The first block of
        // bindPlayer therefore runs on that same player before the callbacks are added to it.
        bindPlayer(player)
    }

    // Detaches the listeners from the current player and attaches them to the given one. The
    // callbacks are function references, equal for the same binding, so the ones made here take
    // off the ones added before.
    fun bindPlayer(player: Player?) {
        this.player?.run {
            this.v(SourceLoadCallback(this@PlayerViewBinding))
            this.E(RenderFirstFrameCallback(this@PlayerViewBinding))
            this.v(TimeChangedCallback(this@PlayerViewBinding))
        }
        player?.run {
            this.on(SourceEvent.Load::class, SourceLoadCallback(this@PlayerViewBinding))
            this.on(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameCallback(this@PlayerViewBinding))
            this.on(PlayerEvent.TimeChanged::class, TimeChangedCallback(this@PlayerViewBinding))
        }
        // This is assigned last, so the block above still sees the previous player.
        this.player = player
    }
}
