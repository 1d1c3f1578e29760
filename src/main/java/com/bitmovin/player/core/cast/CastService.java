package com.bitmovin.player.core.cast;

/** The name PlayerFactory gives the cast controls it hands to the player: {@link CastRemoteControlApi}. */
public interface CastService extends CastRemoteControlApi {
}
