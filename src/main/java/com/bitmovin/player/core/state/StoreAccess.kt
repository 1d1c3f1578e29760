/*
 * Defines the keyed state-store contract. Entries are addressed by an optional id plus their
 * class, and can be stored, fetched, selected or removed, or changed by dispatching an action.
 */
package com.bitmovin.player.core.state

import kotlin.reflect.KClass

internal interface StoreAccess {
    fun dispatch(action: ActionBase)

    fun get(
        id: String?,
        resultClass: KClass<out StoreBase<*>>
    ): StoreBase<*>?

    fun set(state: StoreBase<*>)

    fun select(
        id: String?,
        resultClass: KClass<out StoreBase<*>>
    ): StoreBase<*>?

    fun remove(
        id: String?,
        resultClass: KClass<out StoreBase<*>>
    )
}
