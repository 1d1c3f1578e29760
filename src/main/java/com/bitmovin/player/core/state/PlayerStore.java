/*
 * Declares the player store's access to its playback control state and adds default aliases.
 * getState forwards to getPlayerState, and getStore and findStore both forward to select, casting
 * the answer to the requested class.
 */
package com.bitmovin.player.core.state;

import kotlin.reflect.KClass;

/**
 * The player's store: dispatches actions and holds its states keyed by source id and class (see
 * StoreAccess), with the playback control state (volumes, connection, buffer levels) registered.
 * PlayerStateStore is the implementation; StateStore2 adds the player state.
 */
public interface PlayerStore extends StoreAccess {
    PlaybackControlStore getPlayerState();

    /** The name most callers use for getPlayerState. */
    default PlaybackControlStore getState() {
        return getPlayerState();
    }

    /** The names some callers use for select, typed by the class asked for. */
    @SuppressWarnings("unchecked")
    default <T extends StoreBase<?>> T getStore(String id, KClass<T> type) {
        // The cast is unchecked, so a mismatched store shows up as a ClassCastException only where
        // the caller uses the result.
        return (T) select(id, type);
    }

    default <T extends StoreBase<?>> T findStore(String id, KClass<T> type) {
        return getStore(id, type);
    }
}
