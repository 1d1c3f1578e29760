package com.bitmovin.player.api.casting;

/**
 * Casting controls of the player.
 */
public interface RemoteControlApi {
    /** Whether a cast device is available to cast to. */
    boolean isCastAvailable();

    /** Whether playback currently runs on a cast device. */
    boolean isCasting();

    /** Starts casting the current playback. */
    void castVideo();

    /** Stops casting; playback goes back to this device. */
    void castStop();
}
