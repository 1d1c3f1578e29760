package com.bitmovin.player.core.state

// Names under which the state files refer to classes of this package.

/** The player-wide state that StateStore's reducers update. */
internal typealias PlayerState = PlayerStateStore2

/** What asMutable returns. */
internal typealias MutableStateValue<T> = UpdatableStateHolder<T>

/** The reducer of UpdatePlayback. */
internal typealias GenericSourceEventMapper = SourceEventMapper
