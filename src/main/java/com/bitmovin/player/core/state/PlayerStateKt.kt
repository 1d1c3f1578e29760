/*
 * The cast is checked only against UpdatableStateHolder, not T; any other holder throws
 * ClassCastException.
 */
package com.bitmovin.player.core.state

@Suppress("UNCHECKED_CAST")
internal fun <T> StateHolder<T>.asMutable(): UpdatableStateHolder<T> = this as UpdatableStateHolder<T>
