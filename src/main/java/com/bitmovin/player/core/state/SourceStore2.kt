package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state one source sees: its own [SourceState] next to the player-wide states.
 */
internal interface SourceStore2 {
    val sourceState: SourceState
    val playerState: PlayerState
    val playbackState: PlaybackSessionState
}

/** Player-wide state: which source of the playlist is the active one (null before any). */
internal class PlayerState {
    val activeSourceId = MutableStateFlow<String?>(null)
}

/** Player-wide playback state: the connection to a cast receiver. */
internal class PlaybackSessionState {
    val connectionState = MutableStateFlow(ConnectionState.Disconnected)
}
