/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.bitmovin.player.api.media.audio.quality;

/**
 * Gives the label of an audio quality; null keeps the label the player worked out.
 */
public interface AudioQualityLabeler {
    String getLabel();
}
