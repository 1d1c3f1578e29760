/*
 * Single-method callback, so it can be passed as a lambda.
 */
package com.bitmovin.player.api.media.subtitle;

/**
 * Decides whether subtitle tracks read from the manifest are forced.
 */
public interface ForcedSubtitleCallback {
    boolean isForced();
}
