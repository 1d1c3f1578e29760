/*
 * Holds helpers over the player state: collecting the current source id flow, casting state
 * holders to mutable ones, and play and pause commands. Each command dispatches an UpdatePlayback
 * action and then emits player events. Both read whether playback was active before dispatching.
 * As a result, Play is emitted only when playback was not active, and Paused only when it was.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.PlaybackState
import com.bitmovin.player.core.playback2.PlaybackStateKt

/**
 * Suspends while collecting and passes every value emitted from the flow built on currentId.flow
 * to block, in emission order.
 */
internal suspend fun PlayerState.collectState(block: suspend (Any?) -> Unit) {
    qg.b_2.E(currentId.flow)
        .collect { block(it) }
}

/**
 * Unchecked cast that throws ClassCastException when the holder is not a MutableStateValue.
 */
internal fun <T> StateHolder<T>.asMutable(): MutableStateValue<T> = this as MutableStateValue<T>

internal fun StateStore2.play(eventEmitter: EventEmitter2) {
    val playerState = select(null, PlayerState::class) as PlayerState
    val wasActive = PlaybackStateKt.isActive(playerState.playbackState.value)
    dispatch(PlayerAction.UpdatePlayback(PlaybackState.Play))
    if (!wasActive) {
        // The time is read after the dispatch, so it is the playback time current when the event
        // is emitted.
        eventEmitter.emit(PlayerEvent.Play(playerState.playbackTime.value))
    }
}

internal fun StateStore2.pause(eventEmitter: EventEmitter2, castClient: Boolean) {
    val playerState = select(null, PlayerState::class) as PlayerState
    val wasActive = PlaybackStateKt.isActive(playerState.playbackState.value)
    dispatch(PlayerAction.UpdatePlayback(PlaybackState.Paused))
    if (wasActive) {
        eventEmitter.emit(PlayerEvent.Paused(playerState.playbackTime.value))
        // CastPaused always follows Paused, and only when the caller reports a cast client.
        if (castClient) {
            eventEmitter.emit(PlayerEvent.CastPaused())
        }
    }
}
