/*
 * Maps the public remote-control API and the player's own query names onto five abstract cast
 * operations, so an implementer supplies only isCastAvailable, isConnected, isConnecting,
 * requestCast and stopCast. isCasting and isAvailable both read isConnected, so a session that is
 * still connecting counts as neither casting nor available. castVideo and castStop only forward to
 * requestCast and stopCast.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.casting.RemoteControlApi;

/**
 * The player's cast controls over the app-wide cast state: whether a device can be cast to, whether
 * a cast session is connected or connecting, and the requests to start or stop casting.
 * CastStateProvider implements it; CastService and CastStateSource are other names of it.
 */
public interface CastRemoteControlApi extends RemoteControlApi {
    @Override
    boolean isCastAvailable();

    boolean isConnected();

    boolean isConnecting();

    void requestCast();

    void stopCast();

    /** Playback runs on a cast device while a session is connected. */
    @Override
    default boolean isCasting() {
        return isConnected();
    }

    @Override
    default void castVideo() {
        requestCast();
    }

    @Override
    default void castStop() {
        stopCast();
    }

    /** The name PlayerFacade uses: the remote player is there to take commands and queries. */
    default boolean isAvailable() {
        return isConnected();
    }

    /** The name PlayerFacade uses for a session that is still connecting. */
    default boolean isAttemptingConnection() {
        return isConnecting();
    }
}
