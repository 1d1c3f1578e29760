/*
 * Implementers both report the current quality and can be disposed, since the interface extends
 * Disposable.
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.base.internal.Disposable;

/**
 * Source of the current audio quality (the player's audio quality selection, which the code also
 * names AudioQualityService); AUTO_QUALITY is the shared placeholder for automatic selection, as
 * VideoQualitySource.AUTO_QUALITY is for video.
 */
public interface AudioQualitySource extends Disposable {
    /** Uses -1 for the bitrate and a null codec, as auto has no fixed rendition. */
    AudioQuality AUTO_QUALITY = new AudioQuality(-1, "auto", "auto", null);

    /**
     * May return null: AudioTrackSelector and CastAudioQualityTracker both do before a quality is
     * known.
     */
    AudioQuality getAudioQuality();
}
