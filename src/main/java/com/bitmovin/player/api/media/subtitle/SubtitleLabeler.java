/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.bitmovin.player.api.media.subtitle;

/**
 * Gives the label of a subtitle track; null keeps the label the player worked out.
 */
public interface SubtitleLabeler {
    String getLabel();
}
