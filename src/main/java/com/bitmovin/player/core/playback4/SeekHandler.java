/*
 * One method; the target source is passed in rather than read from state.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.core.source.PlaybackSource;

/** Seeks to a time (in seconds) in a source of the playlist. */
public interface SeekHandler {
    void seek(PlaybackSource source, double time);
}
