/*
 * One callback taking a PlaybackSource, a double and a boolean.
 */
package com.bitmovin.player.core.playback3;

import com.bitmovin.player.core.source.PlaybackSource;

public interface TimeShiftListener {
    void onStateChanged(PlaybackSource playbackSource, double d, boolean z);
}
