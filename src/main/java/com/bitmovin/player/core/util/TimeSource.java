/*
 * Declares two clock readings, elapsed realtime and current time, each as a long.
 */
package com.bitmovin.player.core.util;

public interface TimeSource {
    long elapsedRealtime();

    long getCurrentTime();
}
