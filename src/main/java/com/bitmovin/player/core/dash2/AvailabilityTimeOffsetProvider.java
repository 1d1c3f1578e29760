/*
 * Exposes a segment base's DASH availability time offset in microseconds.
 */
package com.bitmovin.player.core.dash2;

public interface AvailabilityTimeOffsetProvider {
    long getAvailabilityTimeOffsetUs();
}
