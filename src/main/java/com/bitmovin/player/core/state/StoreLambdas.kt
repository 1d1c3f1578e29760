@file:JvmName("StoreLambdas")

package com.bitmovin.player.core.state

import com.bitmovin.player.core.connection.Volume

// The constant reducers the stores dispatch. PlaybackControlStore dispatches the four volume ones
// for PlayerAction2.LocalPlay, RemotePlay, LocalPause and RemotePause, which the player's callers
// know as LocalMute, RemoteMute, LocalUnmute and RemoteUnmute: they change the mute flag only and
// keep the level.

/** Clears a holder (the playback suppression reason once playback leaves Paused). */
@JvmField
val NULL_PRODUCER: (Any?) -> Any? = { null }

/** Sets a holder to true (the reset flag). */
@JvmField
val TRUE_PRODUCER: (Any?) -> Any? = { true }

@JvmField
val LOCAL_PLAY: (Any?) -> Any? = { Volume((it as Volume).value, true) }

@JvmField
val REMOTE_PLAY: (Any?) -> Any? = LOCAL_PLAY

@JvmField
val LOCAL_PAUSE: (Any?) -> Any? = { Volume((it as Volume).value, false) }

@JvmField
val REMOTE_PAUSE: (Any?) -> Any? = LOCAL_PAUSE

/** Sets the destroyed flag. */
@JvmField
val DESTROY: (Any?) -> Any? = TRUE_PRODUCER
