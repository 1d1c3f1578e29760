/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.bitmovin.player.api.media.video.quality;

/**
 * Gives the label of a video quality; null keeps the label the player worked out.
 */
public interface VideoQualityLabeler {
    String getLabel();
}
