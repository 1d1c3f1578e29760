/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.bitmovin.player.api.media.audio;

/**
 * Gives the label of an audio track; null keeps the label the player worked out.
 */
public interface AudioLabeler {
    String getLabel();
}
