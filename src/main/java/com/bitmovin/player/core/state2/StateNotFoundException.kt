package com.bitmovin.player.core.state2

import com.bitmovin.player.core.state.StoreBase
import kotlin.reflect.KClass

/**
 * Internal runtime exception. Will be thrown if a state cannot be found by a specified identifier and type.
 */
internal class StateNotFoundException(id: String?, type: KClass<out StoreBase<*>>) : RuntimeException(
    "No state for ${type.simpleName} with ID $id is registered.",
)
