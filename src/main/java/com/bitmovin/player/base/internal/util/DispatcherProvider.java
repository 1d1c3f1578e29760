package com.bitmovin.player.base.internal.util;

/**
 * Marks the holder of the player's coroutine dispatchers (main, io, default); see
 * {@link com.bitmovin.player.base.dispatch.CoroutineDispatchers}.
 */
public interface DispatcherProvider {
}
