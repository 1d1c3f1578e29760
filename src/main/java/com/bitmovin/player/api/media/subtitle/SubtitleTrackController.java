/*
 * Handle whose dispose ends the cue display it controls.
 */
package com.bitmovin.player.api.media.subtitle;

/**
 * Shows the cues of the selected subtitle track until disposed.
 */
public interface SubtitleTrackController {
    void dispose();
}
