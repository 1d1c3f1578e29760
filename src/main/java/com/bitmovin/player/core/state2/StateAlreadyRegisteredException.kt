package com.bitmovin.player.core.state2

import com.bitmovin.player.core.state.StoreBase

/**
 * Internal runtime exception; Occurs when a state is already registered with a specified identifier.
 */
internal class StateAlreadyRegisteredException(state: StoreBase<*>, identifier: String?) : RuntimeException(
    "A state for ${state::class.simpleName} with ID $identifier is already registered.",
)
