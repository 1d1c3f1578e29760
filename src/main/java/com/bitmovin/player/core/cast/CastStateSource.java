package com.bitmovin.player.core.cast;

/** The name CastStateProvider implements: {@link CastRemoteControlApi}, as the player takes it. */
public interface CastStateSource extends CastService {
}
